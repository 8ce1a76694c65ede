// Stand-in for datatransport's WorkScheduler: schedules the upload of a backend's stored events.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import B1.j_2;

public interface WorkScheduler {
    void schedule(j_2 transportContext, int attemptNumber);
}
