/*
 * Reruns LabelTest's tests on MobileActivity. An instance initializer, which runs after
 * LabelTest's field initializers, swaps the screen class, ids, messages and sample numbers. One
 * more check is added: a number in the wrong form is refused.
 */
package com.lanralia.ezi.lmj;

import com.lanralia.ezi.lmj.activity.MobileActivity;

/** LabelTest's tests on MobileActivity, and the number format. */
public class MobileTest extends LabelTest {
    {
        type = MobileActivity.class;
        ids = new int[]{R.id.recycler_mobile, R.id.tv_mobile_new, R.id.ed_mobile_new, R.id.tv_mobile_add};
        texts = new int[]{R.string.mobile_empty, R.string.mobile_exists, R.string.mobile_action};
        a = "13800138000";
        b = "15900000001";
        c = "19912345678";
    }

    @Override
    @org.junit.Test
    public void emptyAndDuplicateRefused() {
        super.emptyAndDuplicateRefused();
        // Like the samples, this number has eleven digits, but it gets the invalid message, and
        // the list still holds only a.
        add("12800138000");
        assertMessage(R.string.mobile_invalid);
        org.junit.Assert.assertEquals("-" + a, rows());
    }
}
