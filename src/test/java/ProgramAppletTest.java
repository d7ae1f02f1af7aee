/*
 * Runs ProgramApplet.main on its own thread, with os.name and dongle.dir pointed at a fresh
 * temporary folder whose files play the dongles. The test thread polls for showing option dialogs,
 * records each message and answers it. The tests then compare the recorded messages and the dongle
 * files' contents.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import javax.swing.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ProgramAppletTest
{
	static final String[] ARGS = {"APP", "BATCH", "3", "4", "5", "6", "7"};

	/**
	 * Each test gets a new instance, so only otherSystems changes this and only for its own runs.
	 */
	String os = "Windows 10";

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@BeforeClass
	public static void swing()
	{
		new JLabel().getPreferredSize();	// load fonts under the real os.name
	}

	// runs main, answers each dialog (Yes unless told), returns the messages shown
	List<Object> run(String[] args, int... answers) throws Exception
	{
		System.setProperty("os.name", os);
		System.setProperty("dongle.dir", dir.getRoot().getPath());
		Thread main = new Thread(() -> ProgramApplet.main(args));
		main.start();
		List<Object> shown = new ArrayList<Object>();
		while (main.isAlive())
		{
			for (Window w : Window.getWindows())
			{
				if (w instanceof JDialog && w.isShowing())
				{
					Thread.sleep(50);	// let it finish showing
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					shown.add(pane.getMessage());
					// The nth dialog gets answers[n-1], else 0 (YES_OPTION); run(ARGS, 1) answers
					// the first prompt No.
					int answer = shown.size() <= answers.length ? answers[shown.size() - 1] : 0;
					// Setting the value on the event thread closes the dialog and lets main
					// continue.
					SwingUtilities.invokeAndWait(() -> pane.setValue(answer));
				}
			}
			Thread.sleep(20);
		}
		return shown;
	}

	File dongle(String kind, String text) throws Exception
	{
		return Files.write(new File(dir.getRoot(), kind).toPath(), text.getBytes()).toFile();
	}

	String read(File f) throws Exception
	{
		return new String(Files.readAllBytes(f.toPath()));
	}

	@Test
	public void missingArguments() throws Exception
	{
		// Six nulls, one short of the seven arguments.
		assertEquals(Arrays.asList("Please provide all arguments"), run(new String[6]));
	}

	@Test
	public void programsTimeDongle() throws Exception
	{
		File time = dongle("time", "");
		File net = dongle("net", "");
		// Both files exist but only "time" is written: it is filled with "DEMO" and the seven
		// arguments, and "net" stays empty.
		assertEquals(Arrays.asList("No valid master dongle detected, continue with DEMO batch code?", "Dongle sucessfully Programmed"), run(ARGS));
		assertEquals("DEMO\nAPP\nBATCH\n3\n4\n5\n6\n7\n", read(time));
		assertEquals("", read(net));
	}

	@Test
	public void noToMasterPrompt() throws Exception
	{
		File time = dongle("time", "");
		assertEquals(1, run(ARGS, 1).size());
		assertEquals("", read(time));
	}

	@Test
	public void networkErrors() throws Exception
	{
		// Index 0 is the master prompt, answered Yes; an empty folder has no dongle file.
		assertEquals("ERROR : Dongle not found", run(ARGS).get(1));
		assertEquals("ERROR : Application ID not entered", run(new String[] {"", "", "", "", "", "", ""}).get(1));
		assertEquals("ERROR : -- or % not allowed", run(new String[] {"A", "%", "", "", "", "", ""}).get(1));
		dongle("net", "used");
		assertEquals("ERROR : Dongle not empty, please format the dongle", run(ARGS).get(1));
	}

	@Test
	public void otherSystems() throws Exception
	{
		for (String[] s : new String[][] {{"Mac OS X", "Mac"}, {"Linux", "Unix"}, {"SunOS", "Solaris"}})
		{
			os = s[0];
			// The error comes first, before any prompt.
			assertEquals("ERROR : This operation not supported on " + s[1] + " operating system", run(ARGS).get(0));
		}
	}
}
