// Stand-in for the Fenqile pay SDK's ID-card identify reply (com.ixlelor.facerecognition.face).
package com.ixlelor.facerecognition.face;

import java.io.Serializable;

public class IDCardBean implements Serializable {
}
