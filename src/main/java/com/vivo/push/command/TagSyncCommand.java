/*
 * Splits a tag-list command's aliases and tags into additions and removals by a prefix on each
 * entry and strips that prefix. It then reports a result and posts a background task for each
 * group that is not empty. Additions go through PushManager.addTags and AddTagsTask, removals
 * through removeTags and RemoveTagsTask, and both tasks run on TaskExecutor.
 */
package com.vivo.push.command;

import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.TaskExecutor;
import com.vivo.push.message.TagListCommand;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

final class TagSyncCommand extends SignatureVerifyHandler {
    TagSyncCommand(PushCommand pushCommand) {
        super(pushCommand);
    }

    @Override
    protected final void process(PushCommand pushCommand) {
        TagListCommand tagListCommand = (TagListCommand) pushCommand;
        List<String> aliases = tagListCommand.getAliases();
        List<String> tags = tagListCommand.getTags();
        ArrayList removedAliases = new ArrayList();
        ArrayList removedTags = new ArrayList();
        ArrayList addedAliases = new ArrayList();
        ArrayList addedTags = new ArrayList();
        int type = tagListCommand.getType();
        String name = tagListCommand.getName();
        // A null list is skipped, and entries matching neither prefix are dropped.
        if (aliases != null) {
            for (String alias : aliases) {
                if (alias.startsWith(StringCrypto.decryptString(""))) {
                    // String.replace removes every occurrence of the prefix in the entry, not only
                    // the leading one.
                    removedAliases.add(alias.replace(StringCrypto.decryptString(""), ""));
                } else if (alias.startsWith(StringCrypto.decryptString(""))) {
                    addedAliases.add(alias.replace(StringCrypto.decryptString(""), ""));
                }
            }
        }
        if (tags != null) {
            for (String tag : tags) {
                if (tag.startsWith(StringCrypto.decryptString(""))) {
                    removedTags.add(tag.replace(StringCrypto.decryptString(""), ""));
                } else if (tag.startsWith(StringCrypto.decryptString(""))) {
                    addedTags.add(tag.replace(StringCrypto.decryptString(""), ""));
                }
            }
        }
        // The add step runs when either added list has entries, and only added aliases are passed
        // to addTags directly. The result code is 10000 when any tag was added, else the command's
        // type; for example, one added tag and no aliases gives notifyResult(name, 10000) and then
        // posts AddTagsTask.
        if (addedAliases.size() > 0 || addedTags.size() > 0) {
            if (addedAliases.size() > 0) {
                PushManager.getInstance().addTags((List<String>) addedAliases);
            }
            PushManager.getInstance().notifyResult(tagListCommand.getName(), addedTags.size() > 0 ? 10000 : type);
            TaskExecutor.post(new AddTagsTask(this, type, addedAliases, addedTags, name));
        }
        // Removal always reports the command's type as the result code, and both blocks can run
        // for one command, giving two results.
        if (removedAliases.size() > 0 || removedTags.size() > 0) {
            if (removedAliases.size() > 0) {
                PushManager.getInstance().removeTags((List<String>) removedAliases);
            }
            PushManager.getInstance().notifyResult(tagListCommand.getName(), type);
            TaskExecutor.post(new RemoveTagsTask(this, type, removedAliases, removedTags, name));
        }
    }
}
