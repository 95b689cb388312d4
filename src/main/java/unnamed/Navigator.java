package unnamed;

import java.util.HashMap;

/**
 * Carries out commands sent to a named target; "picOpen-N" opens screen N of the picture list.
 */
public class Navigator
{
	public static final HashMap<String, Navigator> targets = new HashMap<>();
	public final MainApp app;

	public Navigator(MainApp app)
	{
		this.app = app;
	}

	public static Navigator find(String target)
	{
		return targets.get(target);
	}

	public void execute(String command, int flags)
	{
		if (command.startsWith("picOpen-"))
			app.openPicture(Integer.parseInt(command.substring(8)));
	}
}
