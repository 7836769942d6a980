/*
 * Checks a user's credentials against an LDAP server by binding with them, and sends a 200 reply
 * when the bind is accepted. execute2 reads the LDAP section of the XML input and lets the LGNLDPW
 * environment variable replace the value behind getA. It switches to LDAPS when the input has a
 * secure section or when a server.certificates file sits one level above the code location. It
 * then decrypts user, password and host, opens a plain or TLS connection, binds, and turns each
 * failure into a CommandFailure with code 401 or 500. The fields hold the state of one execution.
 */
package it.wki.sispac.carrier.command;

import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPJSSESecureSocketFactory;
import com.novell.ldap.LDAPResponse;
import com.novell.ldap.LDAPResponseQueue;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.truststore.TrustStoreManager;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.LdapAuthenticationType;
import it.wki.sispac.carrier.xml.carrierinput.LdapSecureType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.Security;
import java.util.logging.Logger;

/**
 * Comando per l'autenticazione a un server LDAP.
 */
public class LdapLoginCommand extends AbstractCarrierCommand2 implements CarrierCommand{
	
	private final static Logger logger = Logger.getLogger(LdapLoginCommand.class.getName());
	private String ldapUser;
	private String ldapPassword;
	/**
	 * LDAP protocol version passed to bind.
	 */
	private int ldapVersion = 3;
	/**
	 * Default LDAP port, kept unless the input carries a port alongside a host.
	 */
	private int port = 389;
	private String host;
	private boolean useSsl = false;
	
	private LdapAuthenticationType ldapConfig = null;
	
	
	
	/**
	 * Costruttore del comando.
	 * 
	 * @param session
	 *            la sessione del Carrier.
	 * @param xmlIn
	 *            l'input parsato a partire dal messaggio xml ricevuto in
	 *            ingresso.
	 */
	public LdapLoginCommand(CarrierSession session, CarrierInput xmlIn) {
		super(session, xmlIn);
	}


	@Override
	public final String getCommandName() {
		return "ldap";
	}




	/**
	 * Recupera le informazioni di configurazione dal XML di input, lancia il test di autenticazione su LDAP e invia la risposta di esito positivo
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		
		ldapConfig = this.getInput2().getOperation().getLdap();
		
		// A non-empty LGNLDPW value takes precedence over the input; an unset or empty variable
		// leaves the input untouched.
		String lgnldpw = System.getenv("LGNLDPW");
		if ((lgnldpw != null) && (!lgnldpw.isEmpty())) {
			ldapConfig.setA(lgnldpw);
		}
		
		// An explicit secure section in the input wins, and the certificate file lookup below is
		// skipped.
		if(ldapConfig.getSecure() != null){
			logger.info("Attivata modalità LDAPS ");
			useSsl = true;
		} else {
			try {
				/* Locating external conf file */
				URI uri;
	            // Resolves where this class was loaded from, either a jar file or a classes
	            // directory, to look for server.certificates relative to it.
	            String location = LdapLoginCommand.class.getProtectionDomain().getCodeSource().getLocation().toURI().toString();
				logger.info("Recupero percorso radice carrier : " + (uri=new URI(location)).toString() );
				
				File file;
				// For a jar the file is looked for beside the jar's parent directory; for a
				// directory, beside the directory itself.
				if( (file = new File(uri)).isFile() ){
					logger.info("Rilevata presenza percorso di tipo files");
					file=new File(file.getParent() + "/../server.certificates"); 
				} else {
					logger.info("Rilevata presenza percorso di tipo cartella");
					file=new File(file.toString() + "/../server.certificates");
				}
				logger.info("Path file esterno di mappatura : " + file.toString());
				// When the file exists, a secure section is built in memory so that the TLS branch
				// below loads this file just like input-supplied certificates.
				if(file.exists()){
					logger.info("Attivata modalità LDAPS ");
					useSsl = true;
					ldapConfig.setSecure(new LdapSecureType());
					ldapConfig.getSecure().setCertificates(new LdapSecureType.Certificates());
					ldapConfig.getSecure().getCertificates().getFile().add(file.getAbsolutePath());
				}			
			} 
			catch (URISyntaxException e) {
				logger.info("Impossibile trovare o accedere al file server.certificates!\n"+e.getMessage());
			}	catch (Exception e){
				// Dummy Pass
			}
		}
		
		/*capturing Ldap input parameters*/
		if(ldapConfig.getA()!=null && !ldapConfig.getA().isEmpty() && ldapConfig.getB()!=null && !ldapConfig.getB().isEmpty()){
			// Both values must be non-empty before decryption; otherwise the command fails with
			// 401.
			ldapUser = BPCrypt.decrypt(ldapConfig.getB());
			ldapPassword = BPCrypt.decrypt(ldapConfig.getA());
		}else{
			throw new CommandFailure(401L, "Credenziali non riportate correttamente!");
		}
		
		
		// The host is required; a port is honoured only inside this branch.
		if (ldapConfig.getC()!=null && !ldapConfig.getC().isEmpty()){
			host = BPCrypt.decrypt(ldapConfig.getC());
			if(ldapConfig.getPort()!=null)
				port = ldapConfig.getPort();
		}else{
			throw new CommandFailure(500L, "Indirizzo Server LDAP non riportato!");
		}
		
		
		LDAPConnection lc = new LDAPConnection();

	      Security.addProvider( Security.getProvider("SunJSSE"));

          // Every listed certificate file is loaded into one trust store, whose socket factory
          // replaces the plain connection created above.
          if(useSsl){
        	  TrustStoreManager tsm = new TrustStoreManager();
        	  // Loading external .certificates
	    	  for (String l:ldapConfig.getSecure().getCertificates().getFile())
	    		  tsm.loadCertificates(l);
        	  LDAPJSSESecureSocketFactory ssf=null;
              ssf = new LDAPJSSESecureSocketFactory(tsm.createSocketFactory());
              lc = new LDAPConnection(ssf);
          }
          byte[] pwddata = null;
  		try {
  			pwddata = ldapPassword.getBytes( "UTF8");
  		} catch( UnsupportedEncodingException e1){
  			throw new CommandFailure(401L, "Errore durante l'encoding della password");
  		}
		

	      try {
	          lc.connect( host, port );
	          
	          if(lc.isConnected()){
	        	  // Synchronous bind: passing a null queue makes the call return a queue whose
	        	  // first response is read at once.
	        	  LDAPResponseQueue psq = lc.bind(ldapVersion,ldapUser,pwddata,(LDAPResponseQueue) null);
			      
			      // get the error message
			      LDAPResponse lr = (LDAPResponse) psq.getResponse();
			      if(lr.getResultCode()!=0){
			    	throw new CommandFailure(401L, "Credenziali errate!");	    
			      }
			      // Reached only when the bind result code is 0. The code is taken from the first
			      // '-' and trailing non-digits are trimmed: "x -223 text." becomes "-223 text."
			      // and then "-223".
			      if(lr.getErrorMessage() != null && lr.getErrorMessage().length()!=0){
			    
			    	String error = lr.getErrorMessage();
			    	String code = error.substring(error.indexOf('-'));
			    	int pos = code.length() - 1;
			    	char digit = code.charAt(pos);
			    	// rimuove i caratteri finali non numerici dal codice di errore
			    	while (digit < '0' || digit > '9')
			    	{
			    		code = code.substring(0,pos);
			    		pos--;
			    		digit = code.charAt(pos);
			    	}
			    	
			    	
			    	// Only an exact "-223" triggers the expired-password failure; any other
			    	// message lets the login succeed.
			    	int result = code.compareTo("-223");
			    	if(0== result){
			    		throw new CommandFailure(401L, "La password e' scaduta!");
			    	}
			      }	  
			   
				  
		          
			      
			  // disconnetto dal server
				  lc.disconnect();
	          }else{
		    	throw new CommandFailure(500L, "Impossibile connetterisi al server \""+host+"\" sulla porta "+new Integer(port).toString()+", server irraggiungibile o problemi con certificati!");
	          }
	      }catch ( LDAPException e ) {
	    	  // Any LDAP error raised while connecting or binding is reported as 401 with the
	    	  // exception text.
	    	  throw new CommandFailure(401L, e.toString());
	      }

		// preparo la risposta
		CarrierOutput xmlOut = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
		
		// Sent only when every step above completed without throwing.
		CarrierResponses.sendOutput(getSession(), xmlOut);
	}	
}
