/*
 * ModelManager.buildAttachmentList calls getType on this a_2 subclass for ArrayList<Attachment>
 * and passes the result, with the JSON text, to gson.a.
 */
package com.cyvelix.model.service;

import com.cyvelix.model.Attachment;

import java.util.ArrayList;

import org.support.b.c.a_2;

class AttachmentListType  extends a_2<ArrayList<Attachment>>{
final	ModelManager manager;
	AttachmentListType(ModelManager manager) {
		this.manager=manager;
	}
}
