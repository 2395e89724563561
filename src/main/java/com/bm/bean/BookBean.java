/*
 * Holds a course's textbook details and has getters only, so values come only from whatever fills
 * the fields by reflection. Counts, size, price and time are Strings: they are shown as received
 * and are never parsed or computed with.
 */
package com.bm.bean;

/**
 * The textbook of a course (video/queryBookDetail); every value is shown as text.
 */
public class BookBean {
    private String name;
    private String author;
    private String isbn;
    private String press;
    private String publishingTime;
    private String wordCount;
    private String pageCount;
    private String bookSize;
    private String price;

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getPress() {
        return press;
    }

    public String getPublishingTime() {
        return publishingTime;
    }

    public String getWordCount() {
        return wordCount;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getBookSize() {
        return bookSize;
    }

    public String getPrice() {
        return price;
    }
}
