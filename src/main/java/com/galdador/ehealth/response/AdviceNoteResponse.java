package com.galdador.ehealth.response;

/** Reply naming a notice file: {"Result":{..},"Url":"http://.../Files/notice/x.pdf"}. */
public class AdviceNoteResponse extends CommonResponse<Object> {
    private String Url;

    public String getUrl() { return Url; } public void setUrl(String v) { Url = v; }
}
