/*
 * ModelManager.getUserFieldList calls getType on this a_2 subclass for ArrayList<UserField> and
 * passes the result, with the JSON text, to gson.a.
 */
package com.cyvelix.model.service;

import com.cyvelix.model.UserField;

import java.util.ArrayList;

import org.support.b.c.a_2;

class UserFieldListType extends a_2<ArrayList<UserField>>{
final	ModelManager manager;

	
	UserFieldListType(ModelManager manager) {
		this.manager=manager;
	}
}
