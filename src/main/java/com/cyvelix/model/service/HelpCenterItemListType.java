/*
 * ModelManager.getHelpCenterItemList calls getType on this a_2 subclass for
 * ArrayList<HelpCenterItem> and passes the result, with the JSON text, to gson.a.
 */
package com.cyvelix.model.service;

import com.cyvelix.model.HelpCenterItem;

import java.util.ArrayList;

import org.support.b.c.a_2;

class HelpCenterItemListType extends a_2<ArrayList<HelpCenterItem>> {
final	ModelManager manager;
	HelpCenterItemListType(ModelManager manager) {
		this.manager=manager;
	}
}
