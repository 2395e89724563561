package com.bm.bean;

/**
 * A product video ({name,url}, an element of productVideos). MedicalFragment only declares a
 * list of them and reads the JSON itself.
 */
public class MedicalBean {
    private String name;
    private String url;
}
