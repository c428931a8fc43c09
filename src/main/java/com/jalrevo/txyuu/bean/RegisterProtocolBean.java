/*
 * Wraps one protocol text in CommentProtocol, and toString prefixes it with a label, printing
 * "null" after the label when unset.
 */
package com.jalrevo.txyuu.bean;

public class RegisterProtocolBean {

    // 评论协议
    private String CommentProtocol;

    public String getCommentProtocol() {
        return CommentProtocol;
    }

    public void setCommentProtocol(String commentProtocol) {
        CommentProtocol = commentProtocol;
    }

    @Override
    public String toString() {
        return "协议详细:" + CommentProtocol;
    }
}
