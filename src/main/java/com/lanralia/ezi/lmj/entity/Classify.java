/*
 * An immutable classify name. toString returns it, so the ModifyActivity spinner shows it and save
 * stores it as the record's classify.
 */
package com.lanralia.ezi.lmj.entity;

public class Classify {
    private final String classifyName;

    public Classify(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyName() {
        return classifyName;
    }

    @Override
    public String toString() {
        return classifyName;
    }
}
