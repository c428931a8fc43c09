/*
 * Wraps a single text field, CommentProtocol, behind a getter and setter; it reads null until set.
 */
package com.jalrevo.txyuu.bean;

/**
 * 隐私政策协议Bean
 */
public class PrivacyProtocolBean {

    private String CommentProtocol;

    public String getCommentProtocol() {
        return CommentProtocol;
    }

    public void setCommentProtocol(String commentProtocol) {
        CommentProtocol = commentProtocol;
    }
}
