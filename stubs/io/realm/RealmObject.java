/*
 * Replacement of Realm's model base class, written for this app: a stored object is kept by Java
 * serialization of its fields.
 */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
