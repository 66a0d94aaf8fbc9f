/*
 * Carries a flag, text, extra string and face type in public mutable fields. setFlag, setText and
 * setExtra return this, so those calls can be chained.
 */
package com.didi.unifylogin.listener.pojo;

public class FaceParam {
    public boolean flag;
    public String text;
    public String extra;
    public int faceType;

    public FaceParam setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }

    public FaceParam setText(String text) {
        this.text = text;
        return this;
    }

    public FaceParam setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public int getFaceType() {
        return faceType;
    }

    /**
     * Returns void, so it cannot end a chain; call it as a separate statement.
     */
    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }
}
