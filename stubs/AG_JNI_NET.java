// Stand-in for the maker's JNI wrapper of network dongles: a dongle is a file in dongle.dir
public class AG_JNI_NET
{
	public static int AG_ProgramDongle(String a, String b, String c, String d, String e, String f, String g)
	{
		return AG_JNI.ProgramDongle("net", a, b, c, d, e, f, g);
	}
}
