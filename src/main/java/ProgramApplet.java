/*
 * Programs a dongle from seven command-line arguments and reports each outcome in a Swing dialog.
 * On Windows it first checks for a master dongle and asks whether to continue if none is found. It
 * then passes the same seven arguments to ag_jni, ag_jni_time and ag_jni_net in turn, stopping at
 * the first that returns 0. Mac, Unix and Solaris get a not-supported message.
 */
import javax.swing.JApplet;
import javax.swing.JOptionPane;

public class ProgramApplet extends JApplet 
{
	    
    @SuppressWarnings("static-access")
	public static void main(String args[]) 
    {    
    	// All three wrappers are created before the argument and OS checks, so every run
    	// constructs them even when it exits early.
    	AG_JNI ag_jni = new AG_JNI();    				// for dedicated dongles
    	AG_JNI_TIME ag_jni_time = new AG_JNI_TIME();    // for time dongles
    	AG_JNI_NET ag_jni_net = new AG_JNI_NET();    	// for network dongles
    	
    	// check for all arguments being passed and print message if not
    	if (args.length < 7)
    	{
        	// Missing arguments printout
    		JOptionPane.showMessageDialog(null, "Please provide all arguments");
        	return;    		
    	}
    	
    	// The name is lowercased before substring tests, so "Windows 10" becomes "windows 10" and
    	// matches "win"; a name that matches no branch ends the method without any dialog.
    	String os = System.getProperty("os.name").toLowerCase();
 
		if (os.indexOf("win") >= 0) // Windows Operating System 
		{
			int masterstatus = ag_jni.AG_CheckMaster();  	// see if Master is plugged in
			
			// Only -1 counts as no master; any other value goes straight on to programming.
			if (masterstatus == -1)   						// no master
			{
				int choice = JOptionPane.showConfirmDialog(null,"No valid master dongle detected, continue with DEMO batch code?","Warning",JOptionPane.YES_NO_OPTION);
             
				// Closing the dialog also returns, because only an explicit Yes continues.
				if (choice != JOptionPane.YES_OPTION)
				{
					return;
				}
			}
			
			// Arguments 0 to 6 are passed in the same order to all three calls, and any argument
			// after the seventh is ignored.
			int programstatus = ag_jni.AG_ProgramDongle(args[0],args[1],args[2],args[3],args[4],args[5],args[6]);
		
			if (programstatus == 0)  						// successfully programmed
    		{
        		JOptionPane.showMessageDialog(null, "Dongle sucessfully Programmed");
         		return;
    		}
    		else
    		{
    			// Any nonzero status from the dedicated call moves on to the time wrapper, and its
    			// code is overwritten.
    			programstatus = ag_jni_time.AG_ProgramDongle(args[0],args[1],args[2],args[3],args[4],args[5],args[6]);
    		}
			if (programstatus == 0)  						// successfully programmed
    		{
        		JOptionPane.showMessageDialog(null, "Dongle sucessfully Programmed");
         		return;
    		}
    		else
    		{
    			// Only this status reaches the messages below, so error codes from the two earlier
    			// calls are never shown.
    			programstatus = ag_jni_net.AG_ProgramDongle(args[0],args[1],args[2],args[3],args[4],args[5],args[6]);
    		
    			// A status not listed in this chain, such as 6, leaves the method with no message.
    			if (programstatus == 0)
    			{
    				JOptionPane.showMessageDialog(null, "Dongle sucessfully Programmed");
    			}
    			else if (programstatus == 1)
    			{
                    JOptionPane.showMessageDialog(null, "ERROR : Application ID not entered");
    			}
    			else if (programstatus == 2 || programstatus == 14 || programstatus == 5)   // no dongles found in network
    			{
    				JOptionPane.showMessageDialog(null, "ERROR : Dongle not found");
    			}
    			else if (programstatus == 3)
    			{
    				JOptionPane.showMessageDialog(null, "ERROR : -- or % not allowed");
    			}
    			else if (programstatus == 4)
    			{
    				JOptionPane.showMessageDialog(null, "ERROR : Dongle not empty, please format the dongle");
    			}
    			else if (programstatus == 5)   	// dongle not fresh
    			{
    				JOptionPane.showMessageDialog(null, "ERROR : Dongle not empty, please format the dongle");
    			}
    			else if (programstatus == 10 || programstatus == 15)
    			{
    				JOptionPane.showMessageDialog(null, "ERROR : Not enough network licenses, please purchase licenses");
    			}
      		}
		}
		
		// This Operating System is not supported
		else if (os.indexOf("mac") >= 0) // Macintosh 
		{
			// Each unsupported-system branch returns right after its dialog without calling any
			// wrapper.
			JOptionPane.showMessageDialog(null, "ERROR : This operation not supported on Mac operating system");
    		return;
		}
		else if ((os.indexOf("nix") >= 0) || (os.indexOf("nux") >= 0) || (os.indexOf("aix") >= 0)) // Unix
		{
			JOptionPane.showMessageDialog(null, "ERROR : This operation not supported on Unix operating system");
    		return;
		}
		else if (os.indexOf("sunos") >= 0) // Solaris
		{
			JOptionPane.showMessageDialog(null, "ERROR : This operation not supported on Solaris operating system");
    		return;
		}
    }
}
