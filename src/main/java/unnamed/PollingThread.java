package unnamed;

public class PollingThread extends Thread
{
    public final TaskRunner owner;

    public PollingThread(TaskRunner owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        // Polls every 50 ms until running is false. Exceptions, including interrupts, do not end
        // the loop.
        while (owner.running)
        {
            try
            {
                owner.poll();
                Thread.sleep(50);
            }
            catch(Exception exc) {}
        }
    }
}
