/*
 * Plain holder that mirrors one row of the record table: id, content, type and state.
 * RecordRepository fills it from a cursor or with defaults, and GifAdapter compares its content
 * with each GIF name.
 */
package com.brasalin.ledcaller.f;

public class MessageRecord {

    String id;
    String content;
    int type;
    int state;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }
}
