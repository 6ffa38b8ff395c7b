/*
 * A record as AppDao reads and writes it. id 0 marks a record not yet inserted.
 */
package com.lanralia.ezi.lmj.entity;

import java.util.ArrayList;

/**
 * One saved account record of a classify.
 */
public class Account {
    public long id;
    public String name;
    public String account;
    public String password;
    public String classify;
    public ArrayList<Label> labels = new ArrayList<>();
    public ArrayList<Mobile> mobiles = new ArrayList<>();

    @Override
    public String toString() {
        // ArrayAdapter shows this text in ClassifyListActivity: the name, two spaces, the account;
        // a null field prints as "null".
        return name + "  " + account;
    }
}
