/*
 * Pairs an image address, Carouselurl, with an int position, Carouselorder, each with a plain
 * getter and setter.
 */
package com.jalrevo.txyuu.bean;

public class LaunchGuideBean {

    private String Carouselurl;
    /**
     * Nothing here sorts by this value; it reads 0 when never set.
     */
    private int Carouselorder;

    public String getCarouselurl() {
        return Carouselurl;
    }

    public void setCarouselurl(String carouselurl) {
        Carouselurl = carouselurl;
    }

    public int getCarouselorder() {
        return Carouselorder;
    }

    public void setCarouselorder(int carouselorder) {
        Carouselorder = carouselorder;
    }

    @Override
    public String toString() {
        return "图片地址:" + Carouselurl + ",轮播序号:" + Carouselorder;
    }
}
