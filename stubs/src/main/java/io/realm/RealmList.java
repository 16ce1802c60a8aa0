// Stand-in for Realm Java: a list field of a model; stored with its elements, linked objects by key.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
