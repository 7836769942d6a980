/*
 * Drives the check run from a window, in two steps. parteControllo reads the input file's first 30
 * characters and takes characters 15 to 19 to name a class "M" plus that code. It shows that
 * class's description, then opens the diagnostics file dialog and starts the gauge. run is entered
 * in two states told apart by parmThread: in state 1 it calls the worker's main method by
 * reflection and then shows the diagnostics, and in state 2 it polls the worker's percentage and
 * status into the gauge. One shared instance lives in self.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2014;
import it.zallavo.entrate.sco.applet.VisualOldNoUnico;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.io.File;
import java.io.FileReader;

/**
* Questa classe implementa i controlli da eseguire prima di lanciare
* la massiva.
*/

public class ControlliU5014 extends AControlli2014
{

	private static final long serialVersionUID = 5701049173387106926L;

	/**
	 * Instance returned by getControlli2014; it is created on the first call and then reused.
	 */
	protected static ControlliU5014 self;

	public ControlliU5014( )
	{
		super( );
		String nameClass = this.getClass( ).getName( );
		// The last five characters of the class name become the supply code: "ControlliU5014"
		// gives "U5014", so later reflective calls go to "MU5014".
		codFornitura = nameClass.substring( nameClass.length( ) - 5 );
		titolo = "Controlli " + MU5014.descrizione.trim( ) + " versione " + MU5014.versione;
		this.setTitle( titolo );
	}

	/**
	* Questo metodo si occupa di prendere gli attributi relativi
	* ai controlli e ai parametri e di impostarli correttamente
	*/
	public int parteControllo( ) throws Exception
	{
		FileReader fr;
		fr = new FileReader( nomeFileInput );
		// The buffer is always 30 chars, so the substring(15, 20) below works even on a shorter
		// file; unread positions stay as the NUL character.
		char modC[ ] = new char[ 30 ];
		fr.read( modC );
		fr.close( );
		String primiXchar = new String( modC );

		String mainNome = "";
		mainNome = "M" + primiXchar.substring( 15, 20 );

		descrizioneMain = getStaticStringDaClass( mainNome, "descrizione" );

		// An empty description means no class matched the code, so the run stops with 14.
		if( descrizioneMain.trim( ).length( ) == 0 )
			return( 14 ); // ERROR GENERALE (FILE NON VALIDO)

		// A longer text is rebuilt as chars 0-52, then, counting from index 55, chars 0-16, 23-28
		// and everything from 33 on, joined with separators; this needs at least 88 characters.
		if( descrizioneMain.trim( ).length( ) > 54 ) // deve essere tutto su una riga!
			descrizioneMain = descrizioneMain.substring( 0, 53 )+
			"  - "+
			descrizioneMain.substring( 55 ).substring( 0, 17 )+
			"  "+descrizioneMain.substring( 55 ).substring( 23, 29 ) +
			"  "+ descrizioneMain.substring( 55 ).substring( 33 );

		labelDescControlli.setText( descrizioneMain );
		// The dialog opens in the input file's folder and suggests the input name without its
		// extension, so "/dati/invio.txt" gives directory "/dati/" and file "invio".
		fileDialogDgn.setDirectory(
				nomeFileInput.substring(
						0,
						1 + nomeFileInput.lastIndexOf( File.separator ) ) );
		String nomefile = nomeFileInput.substring( 1 + nomeFileInput
				.lastIndexOf( File.separator ) );
		int x = nomefile.lastIndexOf( "." );
		if( x >= 0 )
			fileDialogDgn.setFile( nomefile.substring( 0, x ) );
		else
			fileDialogDgn.setFile( nomefile );
		gauge.setValue( 0L );
		// In drop mode the dialog stays hidden and the preset name is used as is.
		if( !modalitaDrop )
			fileDialogDgn.setVisible( true );
		// A cancelled dialog leaves getFile null and skips the run; the method returns 0 either
		// way.
		if( fileDialogDgn.getFile( ) != null )
			parteGauge( );
		return( 0 );
	}

	public static ControlliU5014 getControlli2014( )
	{
		if( self == null )
			self = new ControlliU5014( );
		return( self );
	}

	public static void main( String args[ ] )
	{
		init( args );
		ControlliU5014 c = ControlliU5014.getControlli2014( );
		c.setVisible( true );
	}

	public void run( )
	{
		String NomeDgn = fileDialogDgn.getDirectory( ) + fileDialogDgn.getFile( );
		try
		{
			if( parmThread == 1 )
			{
				// Switching to state 2 before barra starts means a pass through run in that state
				// goes into aggiornaGauge.
				setThread( 2 ); //si innesta barra di avanzamento
				barra.start( );

				try
				{
					String NomeDcm = Util.cambiaEstensione( NomeDgn, "dcm" );

					// With the DCM box ticked, the worker gets three paths (input, diagnostics,
					// .dcm copy); otherwise it gets the first two.
					if( checkAncheDCM.getState( ) )
						invokeClassWithParamArrStr( "M"
								+ codFornitura,
								"main",
								new Object[ ] { new String[ ] { nomeFileInput, NomeDgn, NomeDcm } } );
					else
						invokeClassWithParamArrStr( "M"
								+ codFornitura,
								"main",
								new Object[ ] { new String[ ] { nomeFileInput, NomeDgn } } );

					// The worker's percentage is put back to 0 so the next run's gauge starts from
					// zero.
					invokeClassWithParamInt( "M"
							+ codFornitura,
							"setPercentuale",
							new Object[ ] { new Integer( 0 ) } );
					barra = null;
					labelPercentuale.setText( "" );
					// Going back to state 1 ends aggiornaGauge's loop, which runs only while
					// parmThread is 2.
					setThread( 1 );
					bControlla.setEnabled( true );
					bDiagnostici.setEnabled( true );
					gauge.setValue( 0L );
					dialogDiagn.setVisible( true );
					visualizza( Util.cambiaEstensione( NomeDgn, "dgn" ), flagDiagnostico );
				}
				catch( Exception x )
				{
					labelPercentuale.setText( "" );
					setThread( 1 );
					bControlla.setEnabled( true );
					bDiagnostici.setEnabled( true );
					// setThread( 1 ) ends the gauge loop; the percentage is then put back to 0.
					if( barra != null )
						barra.join( );
					invokeClassWithParamInt( "M"
							+ codFornitura,
							"setPercentuale",
							new Object[ ] { new Integer( 0 ) } );
					gauge.setValue( 0L );
					// For a path on drive A the message adds a hint about write protection and
					// free space.
					char disco = NomeDgn.charAt( 0 );
					String messaggio = "";
					if( disco == 'A' || disco == 'a' )
						messaggio =
							"\n\nControllare che il dischetto non sia protetto in scrittura oppure \n"+
							"non abbia esaurito lo spazio.";
					tArea.setText(
							"Esecuzione Terminata con errore Irrecuperabile: \n"+
							x.toString( ) +
							messaggio +
							"\n\nPer problemi contattare l'Assistenza Tecnica alla \n"+
							"E-mail supporto@helpdesk.example" );
					dialogMes.setTitle( "Errore!" );
					dialogMes.setVisible( true );
				}
				// Both outcomes clear barra and control before run returns.
				barra = null;
				control = null;
			}
			if( parmThread == 2 )
			{
				aggiornaGauge( );
			}
		}
		catch( Throwable e )
		{
		}
	}

	/**
	 * Shows the diagnostics file through VisualOldNoUnico, returning 16 if that throws
	 * MainException. Otherwise it runs execute on the same path with the "wri" extension and
	 * returns its code.
	 */
	public int visualizza( String path, String flagDiagnostico )
	{

		// visualizza
		try
		{
			String[] args =
			{ path, flagDiagnostico };
			VisualOldNoUnico.main( args );
		}
		catch( MainException e )
		{
			dialogMes.setTitle( "Errore!" );
			tArea
				.setText(
						"Il file selezionato non può essere Visualizzato.\n" );

			System.out
				.println(
						"Il file selezionato non può essere Visualizzato.\n"+
						e.getMessage( ) );

			dialogMes.setVisible( true );
			return( 16 );
		}

		// stampa
		path = Util.cambiaEstensione( path, "wri" );
		return( execute( path ) );
	}

	public void aggiornaGauge( )
	{
		// i starts at 0, so the first check never exits on the percentage.
		int i = 0;
		while( true )
		{
			// Loops until the main class reports a percentage above 100 or the run ends, polling
			// every millisecond.
			if( i > 100 || parmThread != 2 ) // cioè esci quando i è >!!!!
				break;
			String stato = "";
			i = getStaticIntDaClass(
						"M"+codFornitura,
						"getPercentuale" );
			stato = getStaticStringDaClass( "M"+codFornitura, "getStato" );
			statusBar.setText( stato );
			gauge.setValue( i );
			try
			{
				// The one-millisecond pause is what sets the polling rate; interrupts are ignored.
				Thread.sleep( 1 );
			}
			catch( Exception x )
			{
			}
		}
	}
}
