/*
 * A lazily created singleton that turns JSON text into model objects by passing it, with a target
 * class or a generic list Type, to one shared static j instance. List methods get their Type from
 * small a_2 subclasses such as UserFieldListType. getCommentList combines the comment and
 * attachment parsers for each array element.
 */
package com.cyvelix.model.service;

import com.zaldarix.model.AIRobot;
import com.zaldarix.model.Agent;
import com.cyvelix.model.Attachment;
import com.cyvelix.model.Comment;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.model.IMUser;
import com.cyvelix.model.MessageStatu;
import com.cyvelix.model.Post;
import com.cyvelix.model.Requester;
import com.cyvelix.model.UserField;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.support.b.j;

public class ModelManager {
	/**
	 * volatile makes the double-checked lock in getInstance work: a thread that reads a non-null
	 * instance also sees its constructor's writes.
	 */
	private static volatile ModelManager gsonManager;
	private static j gson;
	
	public static ModelManager getInstance() {
		if (gsonManager == null) {
			synchronized (ModelManager.class) {
				if (gsonManager == null) {
					// gson is assigned before the volatile write of gsonManager, so any caller
					// that gets the instance also sees gson set.
					gson = new j();
					gsonManager = new ModelManager();
				}
			}
		}
		return gsonManager;
	}
	public List<HelpCenterItem> getHelpCenterItemList(String jsonStr){
		// The empty list built here is replaced by whatever gson.a returns; the same holds in the
		// other list methods.
		List<HelpCenterItem> userList=new ArrayList<HelpCenterItem>();
		Type listType = new HelpCenterItemListType(this).getType();
		userList=gson.a(jsonStr, listType);
		return userList;
	}
	
	
	
	public List<Requester> getRequesterList(String jsonStr) {
		List<Requester> userList=new ArrayList<Requester>();
		Type listType = new RequesterListType(this).getType();
		userList=gson.a(jsonStr, listType);
		return userList;
	}
	
	public List<UserField> getUserFieldList(String jsonStr) {
		List<UserField> userList=new ArrayList<UserField>();
		Type listType = new UserFieldListType(this).getType();
		userList=gson.a(jsonStr, listType);
		return userList;
	}
	
	/**
	 * A comment without "attachments" is kept with no attachment list. An exception skips only its
	 * own comment, so the comments after it are still built.
	 */
	public List<Comment> getCommentList(JSONArray jsonArray) {
		List<Comment> commentList=new ArrayList<Comment>();
		// jsonArray must be non-null: length() runs outside the try, so a null array throws out of
		// the method instead of being skipped.
		for(int i=0;i<jsonArray.length();i++){
			try{
			JSONObject jsonObj=jsonArray.getJSONObject(i);;
			// Each element is turned back into text for gson.a. Its "attachments" are parsed
			// separately and then set on the comment.
			Comment comment=buildComment(jsonObj.toString());
			JSONArray attachments=jsonObj.optJSONArray("attachments");
			if(attachments!=null) comment.setList(buildAttachmentList(attachments.toString()));
			commentList.add(comment);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return commentList;
	}
	
	public Comment buildComment(String jsonStr) {
		Comment comment=(Comment) gson.a(jsonStr, Comment.class);
		comment.setMessageStatu(MessageStatu.SUCCESS);
		return comment;
	}
	
	public Requester buildRequester(String jsonStr) {
		Requester user=(Requester) gson.a(jsonStr, Requester.class);
		return user;
	}
	
	public List<Attachment> buildAttachmentList(String jsonStr) {
		List<Attachment> attachmentList=new ArrayList<Attachment>();
		Type listType = new AttachmentListType(this).getType();
		attachmentList=gson.a(jsonStr, listType);
		return attachmentList;
	}
	public IMUser buildIMUser(String jsonStr) {
		return gson.a(jsonStr, IMUser.class);
	}
	public AIRobot buildAIRobot(String jsonStr) {
		return gson.a(jsonStr, AIRobot.class);
	}
	public Agent buildAgent(String jsonStr) {
		return gson.a(jsonStr, Agent.class);
	}

	public Post buildPost(String postJson) {
		return gson.a(postJson, Post.class);
	}

}
