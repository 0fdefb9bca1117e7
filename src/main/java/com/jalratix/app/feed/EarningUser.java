/*
 * Holds one ranked user row: a display name, an optional photo reference, a point total and a mock
 * flag that marks placeholder rows. The adapter builds placeholder instances through the
 * default-arguments constructor and then sets the flag, while real rows carry the caller's data.
 * Equality, hashing and the text form cover all four fields, so a placeholder never equals a real
 * row that has the same name, photo and points.
 */
package com.jalratix.app.feed;

public final class EarningUser {
    private String name;
    private String photo;
    private long points;
    /**
     * transient keeps the flag out of Java serialization and out of Gson, which skips transient
     * fields by default; setMock makes it the only field that can change after construction.
     */
    private transient boolean mock;

    public EarningUser(String name, String photo, long points, boolean mock) {
        // Rejects a null name; the mask constructor swaps a requested default to "" before this
        // check, so the no-argument path passes it.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.photo = photo;
        this.points = points;
        this.mock = mock;
    }

    // Default-arguments constructor: each set bit of mask replaces the matching argument with its default
    public EarningUser(String name, String photo, long points, boolean mock, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // With mask 15 (binary 1111) every bit is set, giving name "", photo null, points 0 and
        // mock false; with mask 2 alone only photo falls back to null and the other arguments are
        // kept.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? (String) null : photo, (mask & 4) != 0 ? 0 : points, (mask & 8) != 0 ? false : mock);
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final long getPoints() {
        return this.points;
    }

    public final boolean getMock() {
        return this.mock;
    }

    public final void setMock(boolean mock) {
        this.mock = mock;
    }

    public EarningUser() {
        this(null, null, 0, false, 15, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EarningUser) {
            EarningUser earningUser = (EarningUser) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) earningUser.name) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.photo, (Object) earningUser.photo)
                    && this.points == earningUser.points && this.mock == earningUser.mock) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String photo = this.photo;
        hashCode = (hashCode + (photo != null ? photo.hashCode() : 0)) * 31;
        long points = this.points;
        // Folds the 64-bit points into 32 bits by XOR of its high and low halves before the
        // running multiply by 31, e.g. points 5 adds 5 and mock then adds 1 or 0.
        hashCode = (hashCode + ((int) (points ^ (points >>> 32)))) * 31;
        boolean mock = this.mock;
        return hashCode + (mock ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EarningUser(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", photo=");
        stringBuilder.append(this.photo);
        stringBuilder.append(", points=");
        stringBuilder.append(this.points);
        stringBuilder.append(", mock=");
        stringBuilder.append(this.mock);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
