/*
 * Handles an ARKon status request by looking up the stored process record for the resume GUID,
 * killing a stuck sending process and relaunching the carrier when none is running. The GUID from
 * the input opens a SqliteStore whose first record supplies the pid, printed flag, copies value
 * and launch arguments. execute2 never returns normally: every outcome, including the
 * still-processing case, is reported as a CommandFailure carrying a status code (202 when the job
 * is still pending), and the store is closed in finally.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.storage.PidRecord;
import it.wki.sispac.carrier.storage.SqliteStore;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.AppPath;
import it.wki.sispac.carrier.util.ProcessUtil;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.IOException;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class ArkonStatusCommand extends AbstractCarrierCommand2 implements CarrierCommand {
	
	private static final Logger logger = Logger.getLogger(ArkonStatusCommand.class.getName());

	public ArkonStatusCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "ARKonStatus";
	}
	
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		logger.info("Avviato gestione ARKon Status");
		List<PidRecord> recs = null;
		
		//recupero guid da operazione 
		String guid = this.getInput2().getOperation().getArkonStatus().getResumeGuid();

		SqliteStore pstore = null;
		
		try {
			pstore = new SqliteStore(guid);
			// Only the first record is read below; an empty result means the GUID is unknown and
			// ends with code 600.
			recs = pstore.findAll();
			if (!recs.isEmpty()) {
				// A copies value equal to 200 short-circuits with code 200 before any process
				// check or relaunch.
				if (new Long(recs.get(0).getCopies()).compareTo(Long.valueOf(200L)) == 0)
					throw new CommandFailure(200L);
				String pid = recs.get(0).getPid();
				String cmd = recs.get(0).getContent();
				
				// verifica se il processo registrato e' ancora attivo
				pid = ProcessUtil.findPid(pid);
				// A non-null pid after findPid is treated as a live process; it is killed only
				// when the record is marked printed, otherwise the running process is left alone,
				// no relaunch happens and the result is 202.
				if (recs.get(0).isPrinted() && pid != null) {
					logger.info("Rilevato processo di invio " + pid + " bloccato!");
					boolean kill = ProcessUtil.killProcess(pid);
					if (kill) {
						logger.info("Avvio kill!");
						//identificativo di processo nullo perche' killato
						pid = null;
						pstore.deleteByPid(null);
						logger.info("Eseguito kill!");
					} else {
						logger.info("Impossibile eseguire kill del processo!");
					}
				} 
				//rilancia il processo se il pid e' nullo
				if (pid == null) {
					logger.info("Avvio del processo di invio.");
					try {
						Runtime runtime = Runtime.getRuntime();
						List<String> cmdArray = new ArrayList<String>();
						cmdArray.add(AppPath.getAppDirectory() + "com/acm/carrier-hat."+(ProcessUtil.isWindows()?"exe":"sh"));
						// The stored content is split on whitespace into extra arguments after the
						// carrier-hat executable (.exe on Windows, .sh elsewhere); a null content
						// becomes the single argument "null" through String.valueOf.
						StringTokenizer st = new StringTokenizer(String.valueOf(cmd));
						while (st.hasMoreTokens())
							cmdArray.add(st.nextToken());
						Process process = runtime.exec(cmdArray.toArray(new String[0]));
						// A process that has already exited right after exec is taken as a failed
						// relaunch and reported as 500; a live one falls through to the 202
						// result.
						if (!process.isAlive()) {
							throw new CommandFailure(500L, "Errore nel rilancio del carrier!");
					    } 
					} catch (URISyntaxException use) {
						throw new CommandFailure(500L, "Errore nel rilancio del carrier!");
					}

				}
				// ARKon ancora in elaborazione
				throw new CommandFailure(202L);
			} else {
				throw new CommandFailure(600L, "GUID " + guid + " invalido!");
			}

		} catch (ClassNotFoundException che) {
			throw new CommandFailure(500L, che.getMessage());
		} catch (SQLException sce) {
			throw new CommandFailure(500L, sce.getMessage());
		} finally {
			// Closing is attempted on every path, including failures; an SQLException raised by
			// close is discarded so it cannot replace the CommandFailure already thrown.
			if (pstore != null)
				try {
					pstore.close();
				} catch (SQLException e) {
				}
		}
		
	}
}
