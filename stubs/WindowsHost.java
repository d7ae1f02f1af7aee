// Stand-in for the Windows host: starts Swing under this machine's OS, then runs ProgramApplet as on Windows
public class WindowsHost
{
	public static void main(String args[])
	{
		new javax.swing.JLabel().getPreferredSize();
		System.setProperty("os.name", "Windows 10");
		ProgramApplet.main(args);
	}
}
