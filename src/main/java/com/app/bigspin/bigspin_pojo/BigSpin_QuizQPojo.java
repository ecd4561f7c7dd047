/*
 * Mutable holder for one quiz question: two values, a sign text, a right and a wrong answer, and
 * the question's number. Each has a plain getter and setter that neither checks nor derives
 * anything.
 */
package com.app.bigspin.bigspin_pojo;

/**
 * One quiz question. The answers are kept as the Double objects that were set, since
 * BigSpin_QuizFragment compares them with ==.
 */
public class BigSpin_QuizQPojo {
    /**
     * The four Double fields stay null until set, so unboxing one into a double before its setter
     * has run throws NullPointerException.
     */
    private Double rightAns;
    private Double wrongAns;
    private Double val1;
    private Double val2;
    private String sign;
    private int quizNo;

    public Double getRightAns() {
        return rightAns;
    }

    public void setRightAns(Double rightAns) {
        this.rightAns = rightAns;
    }

    public Double getWrongAns() {
        return wrongAns;
    }

    public void setWrongAns(Double wrongAns) {
        this.wrongAns = wrongAns;
    }

    public Double getVal1() {
        return val1;
    }

    public void setVal1(Double val1) {
        this.val1 = val1;
    }

    public Double getVal2() {
        return val2;
    }

    public void setVal2(Double val2) {
        this.val2 = val2;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getQuizNo() {
        return quizNo;
    }

    public void setQuizNo(int quizNo) {
        this.quizNo = quizNo;
    }
}
