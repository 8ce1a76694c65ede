// Stand-in for WorkManager's WorkDatabase: the Room database of scheduled work.
package androidx.work.impl;

public abstract class WorkDatabase {
}
