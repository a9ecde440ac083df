/*
 * Applies the result of a topic list command. Aliases and tags are each split into two groups by a
 * string prefix, and the prefix is stripped from each entry. The first group of aliases replaces
 * PushManager's topic list; the second group updates a single topic. Each non-empty pair of groups
 * reports a result code and posts a result task to TaskExecutor. One command can trigger both
 * branches, and so two reportResult calls.
 */
package com.vivo.push.command;

import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.TaskExecutor;
import com.vivo.push.protocol.ListCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.ipc.StringCrypto;

final class TopicHandler extends SignatureVerifyHandler
{
    TopicHandler(PushCommand pushCommand)
    {
        super(pushCommand);
    }

    @Override
    protected final void handle(PushCommand pushCommand)
    {
        ListCommand command = (ListCommand)pushCommand;
        // Either list may be null and is then skipped. Elements are cast to String, so a
        // non-string entry throws ClassCastException.
        List sour_topics = command.getAliases();
        List tags_topics = command.getTags();
        List topics1 = new ArrayList();
        List topics2 = new ArrayList();
        List topics3 = new ArrayList();
        List topics4 = new ArrayList();
        int type = command.getType();
        String name = command.getName();
        // Entries are sorted by their prefix, which is stripped off.
        if(sour_topics != null)
        {
            Iterator it1 = sour_topics.iterator();
            while(true)
            {
                if(!it1.hasNext())
                    break;
                String s = (String)it1.next();
                // The first matching prefix wins, and entries matching neither are dropped.
                // replace removes every occurrence of the prefix, not only the leading one.
                if(s.startsWith(StringCrypto.decryptString("")))
                    topics2.add(s.replace(StringCrypto.decryptString(""), ""));
                else if(s.startsWith(StringCrypto.decryptString("")))
                    topics1.add(s.replace(StringCrypto.decryptString(""), ""));
            }
        }
        if(tags_topics != null)
        {
            Iterator it1 = tags_topics.iterator();
            while(true)
            {
                if(!it1.hasNext())
                    break;
                String s = (String)it1.next();
                if(s.startsWith(StringCrypto.decryptString("")))
                    topics4.add(s.replace(StringCrypto.decryptString(""), ""));
                else if(s.startsWith(StringCrypto.decryptString("")))
                    topics3.add(s.replace(StringCrypto.decryptString(""), ""));
            }
        }
        // topics1 and topics3 come from aliases and tags respectively and go together to
        // TopicListResultTask.
        if((topics1.size() > 0) || (topics3.size() > 0))
        {
            if(topics1.size() > 0)
            {
                PushManager.getInstance().updateTopics(topics1);
            }
            // Any tag entry in this group switches the reported code to 10000; for example, type 3
            // with one topics3 entry reports 10000, not 3.
            PushManager.getInstance().reportResult(command.getName(), (topics3.size() > 0) ? 10000 : type);

            TaskExecutor.execute(
                new TopicListResultTask(this, type, topics1, topics3, name));
        }
        // topics2 and topics4 go together to TopicResultTask.
        if((topics2.size() > 0) || (topics4.size() > 0))
        {
            if(topics2.size() > 0)
            {
                // Only the first entry is passed to updateTopic; the full list still goes to the
                // task below.
                PushManager.getInstance().updateTopic((String)topics2.get(0));
            }
            PushManager.getInstance().reportResult(command.getName(), type);

            TaskExecutor.execute(new TopicResultTask(this, type, topics2, topics4, name));
        }
    }
}
