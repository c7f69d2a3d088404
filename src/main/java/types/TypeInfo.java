/*
 * Names of a class.
 */
package types;

public final class TypeInfo {
    public final Class type;
    public TypeInfo(Class type) {
        this.type = type;
    }
    public static TypeInfo of(Class type) {
        return new TypeInfo(type);
    }
    public String simpleName() {
        return type.getSimpleName();
    }
}
