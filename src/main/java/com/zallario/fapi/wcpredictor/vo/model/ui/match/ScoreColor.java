package com.zallario.fapi.wcpredictor.vo.model.ui.match;

/**
 * Colours of a score cell: a background drawable (negative for none), a background colour and a
 * text colour, each a resource id.
 */
public class ScoreColor {
    private int bg;
    private int bgColor;
    private int txtColor;

    public ScoreColor(int bg, int bgColor, int txtColor) {
        this.bg = bg;
        this.bgColor = bgColor;
        this.txtColor = txtColor;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }
}
