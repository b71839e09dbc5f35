/*
 * Inquiry-list reply: the status and message from BaseResponse plus a data array mapped into
 * QuestionItem objects.
 */
package com.belnerex.sdk.greenp.v3;

import java.util.ArrayList;

public class QuestionListResponse extends BaseResponse {
    /**
     * JsonMapper takes the element type QuestionItem from the generic argument. Each array entry
     * must be a JSON object.
     */
    @JsonField("data")
    public ArrayList<QuestionItem> list;

    public ArrayList<QuestionItem> getList() {
        return list;
    }

    public void setList(ArrayList<QuestionItem> list) {
        this.list = list;
    }
}
