/*
 * Empty serializable base type that the model classes here extend; it adds no state.
 */
package com.lanvarex.bean;

import java.io.Serializable;

public class BaseModle implements Serializable{

	private static final long serialVersionUID = -7060210544600464481L;

}
