// Stand-in for the maker's JNI wrapper of dedicated dongles: a dongle is a file in dongle.dir
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class AG_JNI
{
	public static int AG_CheckMaster()
	{
		return -1;	// no master dongle
	}

	public static int AG_ProgramDongle(String a, String b, String c, String d, String e, String f, String g)
	{
		return ProgramDongle("dedicated", a, b, c, d, e, f, g);
	}

	static int ProgramDongle(String kind, String... args)
	{
		if (args[0].isEmpty())
		{
			return 1;	// no application ID
		}
		for (String arg : args)
		{
			if (arg.contains("--") || arg.contains("%"))
			{
				return 3;
			}
		}
		File dongle = new File(System.getProperty("dongle.dir", "dongles"), kind);
		if (!dongle.exists())
		{
			return 2;	// not found
		}
		if (dongle.length() > 0)
		{
			return 4;	// not fresh
		}
		try
		{
			Files.write(dongle.toPath(), ("DEMO\n" + String.join("\n", args) + "\n").getBytes());	// no master: demo batch
		}
		catch (IOException e)
		{
			return 2;
		}
		return 0;
	}
}
