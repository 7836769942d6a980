/*
 * Checks whether a process id is running and terminates processes by id by running the operating
 * system's own tools: tasklist and taskkill on Windows, ps and kill elsewhere, chosen by isWindows
 * from the os.name property.
 */
package it.wki.sispac.carrier.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ProcessUtil {

	private static final Logger log = Logger.getLogger(ProcessUtil.class.getName());
	/**
	 * Cerca il pid nella lista dei processi in esecuzione sul pc.
	 * Restituisce il pid se il processo e' in esecuzione, null altrimenti.
	 * 
	 * @param pid PID del processo
	 * @return pid PID in esecuzione
	 */
	public static String findPid(String pid)
	{
		// Only the first entry is ever returned, so the list works as a found flag.
		List<String> pids = new ArrayList<String>();
		try {
		if (isWindows())
	    {
	      // CSV output with no header row, filtered to this PID; each row holds quoted fields with
	      // the image name before the PID.
	      Process process = Runtime.getRuntime().exec("tasklist.exe /fo csv /nh /fi \"PID eq " + pid + "\"");
	      BufferedReader input = new BufferedReader(new InputStreamReader(process.getInputStream()));
	      String commandOutput;
	      while ((commandOutput = input.readLine()) != null) {
	        // An index of 0 or less means no match or a match at the row start, which is skipped;
	        // the text from the match up to the next quote is compared whole, so pid 12 does not
	        // match a row for 123.
	        int startQuote = commandOutput.indexOf(pid);
	        if (startQuote <= 0)
	          continue;
	        String tmpPid = commandOutput.substring(startQuote);
	        tmpPid = tmpPid.substring(0, tmpPid.indexOf("\""));
	        if (tmpPid.equals(pid)) {
	          pids.add(pid);
	        }

	      }

	      input.close();
	    }
	    else {
	    	// Asks ps for only the pid column with no header; a line counts as a match when it
	    	// contains the pid anywhere.
	    	Process process = Runtime.getRuntime().exec("ps h -o pid -p " + pid);
			BufferedReader input = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String commandOutput;
			while ((commandOutput = input.readLine()) != null) {
				if (commandOutput.indexOf(pid) != -1) {
					log.info("Trovato PID : " + pid);
					pids.add(pid);
				}

			}
			log.info("Controllato PID : " + pid);
			input.close();
	    }
		} catch (Exception e) {
			e.printStackTrace();
		}
	    if (pids.size() > 0)
	    {
	      return pids.get(0);
	    }
	    else {
	       return null;
	    }
	}
	
	public static boolean isWindows()
	  {
	    String osName = System.getProperty("os.name");
	    if (osName.toLowerCase().indexOf("windows") >= 0) {
	      return true;
	    }
	    return false;
	  }
	
	public static boolean killProcess(String pid) {
		 Process process = null;
		try {
			if (isWindows()) {
				// Forced kill of the process and its children; waitFor blocks until taskkill ends
				// and only exit code 0 counts as success.
				process = Runtime.getRuntime().exec("taskkill /F /T /PID " + pid);
			if (process.waitFor()==0){
			  return true;
			}
			return false;
			} else {
				// Signal 9 is SIGKILL, which the target process cannot catch.
				process = Runtime.getRuntime().exec("kill -9 " + pid);
				if (process.waitFor()==0){
				  return true;
				}
				return false;
			}
			} catch (Throwable e) {
			  return false;
		  }
	}

	}
