/*
 * ModelManager.getRequesterList calls getType on this a_2 subclass for ArrayList<Requester> and
 * passes the result, with the JSON text, to gson.a.
 */
package com.cyvelix.model.service;

import com.cyvelix.model.Requester;

import java.util.ArrayList;

import org.support.b.c.a_2;

class RequesterListType extends a_2<ArrayList<Requester>>{
final	ModelManager manager;
	RequesterListType(ModelManager manager) {
		this.manager=manager;
	}

}
