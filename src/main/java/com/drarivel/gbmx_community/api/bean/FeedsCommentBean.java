package com.drarivel.gbmx_community.api.bean;

import app.download.ipc.Comment;

/**
 * A comment as the community API sends it inside a post (best, newest or listed comments) or a message:
 * who wrote what on which post, with its picture and likes. Its fields are the comment's ({@link Comment}).
 */
public class FeedsCommentBean extends Comment {
}
