/*
 * Binds a list of strings and then two more strings to numbered placeholders of the object passed
 * to f, and returns kotlin.Unit.INSTANCE.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;

public final class UpdateBindings implements zb.l_2 {
    public final ArrayList ids;
    public final int index;
    public final String firstValue;
    public final String secondValue;

    public UpdateBindings(ArrayList arrayList, int n, String string, String string2) {
        this.ids = arrayList;
        this.index = n;
        this.firstValue = string;
        this.secondValue = string2;
    }

    @Override
    public final Object f(Object object) {
        t5.c_2 statement = (t5.c_2) object;
        int n = 1;
        // The ids take positions 1 through ids.size() in list order; a null entry goes to
        // statement.w instead of g0.
        for (String string : (ArrayList<String>) this.ids) {
            if (string == null) {
                statement.w(n);
            } else {
                statement.g0(n, string);
            }
            ++n;
        }
        int index = this.index;
        // firstValue goes to index + 1 and secondValue to index + 2, so they directly follow the
        // ids only when index equals ids.size(); with three ids and index 3 the positions are 1 to
        // 3, then 4 and 5.
        int position = index + 1;
        String firstValue = this.firstValue;
        if (firstValue == null) {
            statement.w(position);
        } else {
            statement.g0(position, firstValue);
        }
        index += 2;
        String secondValue = this.secondValue;
        if (secondValue == null) {
            statement.w(index);
        } else {
            statement.g0(index, secondValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
