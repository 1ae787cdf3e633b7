/*
 * Runs on the owner's executor and either notifies the owner's listener once drawing has stopped
 * past the timeout, or queues another check.
 */
package anim.backend;

class IdleCheckTask implements Runnable {
    final IdleTimeoutBackend owner;

    IdleCheckTask(IdleTimeoutBackend owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (this.owner) {
            // Clearing the flag first lets scheduleIdleCheck below queue a new run.
            this.owner.scheduled = false;

            if (this.owner.isTimedOut()) {
                if (this.owner.listener != null) {
                    this.owner.listener.onIdle();
                }
            } else {
                this.owner.scheduleIdleCheck();
            }
        }
    }
}
