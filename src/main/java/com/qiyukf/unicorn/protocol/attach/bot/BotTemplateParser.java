/*
 * Turns incoming bot message attachments into typed template objects. A singleton, created on
 * first use, builds a map from each template class's TmpId annotation value to that class while it
 * is constructed. parseNotify and parseRequest read an "id" string from the attachment's JSON,
 * look up the class, create it through its no-argument constructor, fill it with fromJson and link
 * it back to the source attachment. An unknown id or any failure during parsing returns null
 * instead of throwing.
 */
package com.qiyukf.unicorn.protocol.attach.bot;

import android.text.TextUtils;

import com.qiyukf.ActivityPopupTemplate;
import com.qiyukf.ScriptTemplate;
import com.qiyukf.TextTemplate;
import com.qiyukf.NotifyAttachment;
import com.qiyukf.module.log.base.AbsUnicornLog;
import com.qiyukf.BotTemplate;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActionListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActivityTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.BubbleListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.BubbleNodeListTmp;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardPopupTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.DrawerListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.FormNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.HorizontalSlidingLabelTmp;
import com.qiyukf.unicorn.protocol.attach.bot.notification.HorizontalSlidingListTmp;
import com.qiyukf.unicorn.protocol.attach.bot.notification.LogisticTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderStatusTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.RadioBtnTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.RefundTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ReplayAskedTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.TextNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.WorkSheetTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.FormRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MixReplyRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.TextRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.request.WorkSheetRequestTmp;
import com.qiyukf.FormBotTemplate;
import com.qiyukf.TemplateRequestAttachment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BotTemplateParser {

    private static final String TAG = "BotTemplateParser";

    /**
     * Stays null until the first getInstance call; the map is filled by the constructor, so it is
     * complete before either parse method can run.
     */
    private static BotTemplateParser instance;

    /**
     * Keys are TmpId values such as "action_list"; this map is written only during construction
     * through registerTemplate.
     */
    private Map<String, Class<? extends BotTemplate>> templateMap = new HashMap<>();

    private BotTemplateParser() {
        registerTemplates();
    }

    public static BotTemplateParser getInstance() {
        if (instance == null) {
            instance = new BotTemplateParser();
        }
        return instance;
    }

    /**
     * Reads the TmpId annotation at runtime. A class without it is skipped silently, so JSON
     * carrying its id makes the parse methods return null. On a duplicate id, put overwrites the
     * earlier entry, so the class registered last wins.
     */
    private void registerTemplate(Class<? extends BotTemplate> clazz) {
        TmpId tmpId = clazz.getAnnotation(TmpId.class);
        if (tmpId != null) {
            templateMap.put(tmpId.value(), clazz);
        }
    }

    /**
     * Order matters only when two classes share an id, because the later registration replaces the
     * earlier one.
     */
    private void registerTemplates() {
        registerTemplate(LogisticTemplate.class);
        registerTemplate(OrderListTemplate.class);
        registerTemplate(OrderDetailTemplate.class);
        registerTemplate(RefundTemplate.class);
        registerTemplate(ActivityTemplate.class);
        registerTemplate(ActionListTemplate.class);
        registerTemplate(OrderStatusTemplate.class);
        registerTemplate(TextNotifyTemplate.class);
        registerTemplate(FormNotifyTemplate.class);
        registerTemplate(WorkSheetTemplate.class);
        registerTemplate(WorkSheetRequestTmp.class);
        registerTemplate(MixTemplate.class);
        registerTemplate(ReplayAskedTemplate.class);
        registerTemplate(RadioBtnTemplate.class);
        registerTemplate(CardTemplate.class);
        registerTemplate(CardDetailTemplate.class);
        registerTemplate(CardPopupTemplate.class);
        registerTemplate(ActivityPopupTemplate.class);
        registerTemplate(ScriptTemplate.class);
        registerTemplate(BubbleListTemplate.class);
        registerTemplate(BubbleNodeListTmp.class);
        registerTemplate(DrawerListTemplate.class);
        registerTemplate(HorizontalSlidingListTmp.class);
        registerTemplate(HorizontalSlidingLabelTmp.class);
        registerTemplate(FormBotTemplate.class);
        registerTemplate(TextTemplate.class);
        registerTemplate(TextRequestTemplate.class);
        registerTemplate(FormRequestTemplate.class);
        registerTemplate(MixReplyRequestTemplate.class);
    }

    /**
     * Type "01" wraps the raw template string as the label of a TextNotifyTemplate and does no
     * JSON parsing. Type "11" parses the string and dispatches on its "id". Any other type, a null
     * parse result, an unknown id, or an exception from reflection or fromJson gives null.
     * Exceptions are logged under this class's tag.
     */
    public BotTemplate parseNotify(NotifyAttachment attachment) {
        try {
            if (TextUtils.equals(attachment.getType(), "01")) {
                TextNotifyTemplate textTemplate = new TextNotifyTemplate();
                textTemplate.setLabel(attachment.getTemplate());
                textTemplate.setAttachment(attachment);
                return textTemplate;
            } else if (TextUtils.equals(attachment.getType(), "11")) {
                JSONObject json = JsonUtil.parse(attachment.getTemplate());
                if (json != null) {
                    String id = JsonUtil.getString(json, "id");
                    Class<? extends BotTemplate> clazz = templateMap.get(id);
                    if (clazz != null) {
                        // newInstance needs an accessible no-argument constructor; if it throws,
                        // the catch below turns that into a null result.
                        BotTemplate template = clazz.newInstance();
                        // fromJson fills the fields first, then setAttachment links the template
                        // to its message, so the template stays connected to the attachment it
                        // came from.
                        template.fromJson(json);
                        template.setAttachment(attachment);
                        return template;
                    }
                }
            }
        } catch (Exception e) {
            AbsUnicornLog.e(TAG, "parseNotifyTemplate", e);
        }

        return null;
    }

    /**
     * Unlike parseNotify, this method does no type check: the template is already a JSONObject and
     * is dispatched directly on its "id". Errors are printed with printStackTrace rather than sent
     * to AbsUnicornLog, and the method returns null.
     */
    public BotTemplate parseRequest(TemplateRequestAttachment attachment) {
        try {
            JSONObject json = attachment.getTemplate();
            String id = JsonUtil.getString(json, "id");
            Class<? extends BotTemplate> clazz = templateMap.get(id);
            if (clazz != null) {
                BotTemplate template = clazz.newInstance();
                template.fromJson(json);
                template.setAttachment(attachment);
                return template;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

}
