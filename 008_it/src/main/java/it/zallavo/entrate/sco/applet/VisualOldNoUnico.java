/*
 * Turns a diagnostics archive of fixed 106-byte records into a readable report file with the "wri"
 * extension, in two passes. The first pass copies header ('0') and trailer ('9') records into
 * temp.dgn. For each run of '1' records that share a key, it keeps only those at or above the
 * requested severity and sorts them before copying. The second pass rereads temp.dgn and writes
 * each line through writeRecLine, using the inherited fields rigaString, modello and
 * bufferedOutput. Any failure is rethrown as a MainException that carries the stack trace text.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.Visual;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Vector;

//OLD
public class VisualOldNoUnico extends Visual {



	protected void elaboraFile( String[] args ) throws MainException {
		FileInputStream fileInput = null;
		// Arguments starting with "-open" are rewritten by impostaArgsCommandJWS before args[0] is
		// used as the archive path.
		if ( args[ 0 ].startsWith( "-open" ) )
			args = impostaArgsCommandJWS( args );// per jws
		try {
			int i = 0;
			int fl_CF = 1;
			boolean fl_0 = true;
			String CFbianco = "";
			Vector dich = new Vector();
			String campoUtente = new String();
			File input = new File( args[ 0 ] );

			// A length that is not a multiple of 106 cannot be split into whole records, so
			// processing stops before any output file is opened.
			if ( input.length() % 106 != 0 ) { throw new RuntimeException( "Errore nella struttura del file diagnostico" ); }

			String dataS = Util.mills2Date( input.lastModified() );
			String titoloElenco = "Elenco completo dei diagnostici relativi alla procedura di controllo dell'archivio";
			int errore = 0;

			// With a second argument, only diagnostics whose level is at least
			// impostaTipoErrore(argument) are kept. Values 2 and 3 also change the report title.
			if ( args.length == 2 ) { // solo i diagnostici.
				errore = Integer.parseInt( args[ 1 ] );
				if ( errore == 2 )
					titoloElenco = "Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale contenute nell'archivio";
				else if ( errore == 3 )
					titoloElenco = "Elenco dei diagnostici relativi alle sole dichiarazioni scartate contenute nell'archivio";
				errore = impostaTipoErrore( errore );
			}

			fileInput = new FileInputStream( input );
			FileOutputStream tempOutput = new FileOutputStream( "temp.dgn" );
			byte rigaByteIn[] = new byte[ 106 ];
			// The first record is read ahead, and modello is taken from its characters 2-6; every
			// branch of the loop below must leave the next record in rigaString, or the loop never
			// ends.
			i = fileInput.read( rigaByteIn );
			rigaString = new String( rigaByteIn );
			modello = rigaString.substring( 2, 7 );

			System.out.print( "Esecuzione " );

			while( i == 106 ) {
				switch ( rigaString.charAt( 0 ) ) {
					case '1': {
						// Characters 1-16 are the grouping key. The inner loop consumes every
						// consecutive record with that key and exits holding the next group's
						// first record, so this case must not read again.
						String CF = rigaString.substring( 1, 17 );
						String CFmem = CF;
						int tipoErrore = 0;
						while( CF.equals( CFmem ) && i != -1 ) {
							String campo = rigaString.substring( 23, 26 );
							// XXA and XXZ records carry no level of their own: they keep the
							// previous record's level (0 at the start of a group), or get -1 for a
							// 730 model filtered at 12 or for filter 16, which drops them because
							// errore is not <= -1.
							if ( !campo.equals( "XXA" ) && !campo.equals( "XXZ" ) )
								tipoErrore = Integer.parseInt( rigaString.substring( 17, 19 ) );
							else if ( ("730".equals( modello.substring( 0, 3 ) ) && errore == 12) || errore == 16 ) { tipoErrore = -1; }

							if ( errore <= tipoErrore ) {
								dich.addElement( rigaString );
							}
							i = fileInput.read( rigaByteIn );
							rigaString = new String( rigaByteIn );
							CF = rigaString.substring( 1, 17 );
						}
						// Groups of 1000 records or more are written in file order without
						// sorting.
						if ( dich.size() < 1000 )
							dich = sort( dich );
						for ( Iterator iterator = dich.iterator(); iterator.hasNext(); ) {
							String o = ( String ) iterator.next();
							tempOutput.write( o.getBytes() );
						} // salva tutti i diagnostici
						dich = new Vector();
						break;
					}
					// Header ('0') and trailer ('9') records are copied unchanged; records of any
					// other type are skipped without being copied.
					case '9':
					case '0':
						tempOutput.write( rigaByteIn );
						// fall through: the next record is read below
					default:
						i = fileInput.read( rigaByteIn );
						rigaString = new String( rigaByteIn );
				}
			}
			fileInput.close();
			tempOutput.close();
			//scritture descrizioni diagnostici.
			bufferedOutput = new BufferedWriter( new FileWriter( Util.cambiaEstensione( args[ 0 ], "wri" ) ) );
			File tempFile = new File( "temp.dgn" );
			fileInput = new FileInputStream( tempFile );
			// The first addTitolo call receives this 16-wide key built from an empty string, as no
			// group precedes it.
			String CFmem = Util.formStr( 16, "", 'L' );

			if ( tempFile.length() % 106 == 0 ) {
				i = fileInput.read( rigaByteIn );
				rigaString = new String( rigaByteIn );
				writeRecLine( Util.formStr( 80, "Data: " + dataS, 'L' ) );
				writeRecLine( trovaModello() );

				// Version and date come from characters 59-66 and 67-76 of the first temp record.
				writeRecLine( "Versione " + rigaString.substring( 59, 67 ).trim() + " del " + rigaString.substring( 67, 77 ) );
				writeRecLine( "\n" );

				while( i == 106 ) {
					if ( rigaString.charAt( 0 ) == '1' ) {
						// The legend of error levels is written once, before the first group.
						if ( fl_0 )
							addLegendaErrori();
						fl_0 = false;
						String CF = rigaString.substring( 1, 17 );
						// addTitolo's result selects the layout: 2 skips per-record decoding and
						// keeps characters 55-70 for the next addTitolo call, and 1 adds a closing
						// line for the group's highest level.
						fl_CF = addTitolo( CFmem, CFbianco );

						CFbianco = "";
						if ( fl_CF == 2 )
							CFbianco = rigaString.substring( 55, 71 );
						CFmem = CF;
						int maxErr = 0;
						System.out.print( "." );
						while( CF.equals( CFmem ) && i != -1 ) {
							if ( fl_CF != 2 )
								decodificaDiagnostico();

							int err = Integer.parseInt( rigaString.substring( 17, 19 ) );
							if ( err > maxErr )
								maxErr = err;
							i = fileInput.read( rigaByteIn );
							rigaString = new String( rigaByteIn );
							CF = rigaString.substring( 1, 17 );
						}
						if ( fl_CF == 1 )
							scriviTipoErrore( maxErr );
						// The inner loop already read the next group's first record, so the read
						// at the end of the loop body is skipped.
						continue;
					}
					else if ( rigaString.charAt( 0 ) == '9' ) {
						coda();
					}
					if ( rigaString.charAt( 0 ) == '0' )
						switch ( rigaString.charAt( 1 ) ) {
							case '*':
								writeRecLine( "\n" + titoloElenco + ": \n<<" + rigaString.substring( 17, rigaString.length() - 1 ).trim() + ">>" );
								break;
							case 'N':
								campoUtente += rigaString.substring( 9, 59 );
								break;
							case 'U':
								writeRecLine( campoUtente + rigaString.substring( 9, 59 ).trim() );
								;
							default:
								break;
						}
					i = fileInput.read( rigaByteIn );
					rigaString = new String( rigaByteIn );
				}
			}
			else
				writeRecLine( "L'archivio del quale e' stata richiesta la visualizzazione non e' un archivio dei diagnostici" );

			fileInput.close();
			bufferedOutput.close();
			tempFile.delete();
			System.out.println( "Fine" );

		}
		catch ( Throwable t ) {
			// Streams are closed before conversion so the report file is released even on failure.
			try {
				if ( fileInput != null ) {
					fileInput.close();
					fileInput = null;
				}
				if ( bufferedOutput != null ) {
					bufferedOutput.close();
					bufferedOutput = null;
				}
			}
			catch ( java.io.IOException e ) {}
			CharArrayWriter os = new CharArrayWriter();
			PrintWriter pw = new PrintWriter( os );
			t.printStackTrace( pw );
			MainException me = new MainException( os.toString() );
			System.out.println( me.toString() );
			throw me;
		}

	}

	public static void main( String[] args ) throws MainException {
		new VisualOldNoUnico().elaboraFile( args );
	}

}
