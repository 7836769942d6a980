/*
 * Turns a diagnostics archive of fixed 106-byte records into a readable .wri report in two passes.
 * The first pass copies '0' and '9' records to temp.dgn and, for each run of consecutive '1'
 * records that share the 16-character code, keeps those whose error type is at least the threshold
 * taken from the optional second argument, sorting runs shorter than 1000 records. The second pass
 * reads temp.dgn back and writes the date, model, version, user fields, titles and decoded
 * diagnostics through the inherited writer. Any failure closes the open streams and is rethrown as
 * a MainException that carries the stack trace.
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
import java.util.Vector;

public class VisualOldNoUnico extends Visual {
	
	
	protected void elaboraFile(String[] args) throws MainException{
		FileInputStream fileInput = null;


		try{





			int i = 0;
			int fl_CF = 1;
			boolean fl_0 = true;
			String CFbianco = "";
			Vector<String> dich=new Vector<String>();

			String campoUtente = new String();

			File input=new File(args[0]);
			// A length that is not a multiple of 106 cannot hold whole records: 318 bytes is three
			// records, while 320 is rejected.
			if(input.length()%106>0)
				throw new RuntimeException("Errore nella struttura del file diagnostico");
			String dataS=Util.mills2Date(input.lastModified());
			String titoloElenco="Elenco completo dei diagnostici relativi alla procedura di controllo dell'archivio";
			int errore=0;
			// Levels 2 and 3 only change the list title; impostaTipoErrore then maps the level
			// before it is used as the filter threshold, which stays 0 when no second argument is
			// given.
			if(args.length==2)
			{
				errore=Integer.parseInt(args[1]);
				if(errore==2)
				{
					titoloElenco="Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale contenute nell'archivio";
				}
				else
					if(errore==3)
					{
						titoloElenco="Elenco dei diagnostici relativi alle sole dichiarazioni scartate contenute nell'archivio";
					}
				errore=impostaTipoErrore(errore);
			}
			fileInput=new FileInputStream(input);
			FileOutputStream tempOutput
			=new FileOutputStream("temp.dgn");
			byte[] rigaByteIn=new byte[106];
			i=fileInput.read(rigaByteIn);
			rigaString=new String(rigaByteIn);
			// The model code comes from columns 2 to 6 of the first record and is checked by the
			// first-pass filter.
			modello=rigaString.substring(2,7);

			
			
			System.out.print("Esecuzione ");
			// The loop continues only while a full record was read, so a short read or -1 ends it.
			while(i==106)
			{
					switch(rigaString.charAt(0))
					{
						case '1':
							String CF=rigaString.substring(1,17);
							String CFmem=CF;
							int tipoErrore=0;
							// The inner loop consumes one code's run. Afterwards rigaString
							// already holds the next record, and continue hands it to the switch
							// without another read.
							while (CF.equals(CFmem) && i!=-1) {
							String campo=rigaString.substring(23,26);
							// XXA/XXZ records (record A and Z diagnostics) get -1 only for the
							// listed cases and otherwise keep the previous type.
							if (campo.equals("XXA") || campo.equals("XXZ")) {
								// Because && binds tighter than ||, this is true for a 730 model
								// at level 12 or for any model at level 16.
								if ("730".equals(modello.substring(0,3)) && errore==12 || errore==16) {
									tipoErrore=-1;
								}
							} else {
								tipoErrore=Integer.parseInt(rigaString.substring(17,19));
							} 
							if(errore<=tipoErrore)
									dich.addElement(rigaString);
								i=fileInput.read(rigaByteIn);
								rigaString=new String(rigaByteIn);
								CF=rigaString.substring(1,17);
							}
							if(dich.size()<1000)
								dich=sort(dich);
							for (String record : dich)
								tempOutput.write(record.getBytes());
							dich=new Vector<String>();
							continue;
						case '0':
						case '9':
							tempOutput.write(rigaByteIn);
							i=fileInput.read(rigaByteIn);
							rigaString=new String(rigaByteIn);
							continue;
						default:
							// records of any other type are skipped
							i=fileInput.read(rigaByteIn);
							rigaString=new String(rigaByteIn);
					}
			}
			fileInput.close();
			tempOutput.close();
			bufferedOutput=new BufferedWriter(
			new FileWriter(Util.cambiaEstensione(args[0],"wri")));
			File tempFile=new File("temp.dgn");
			fileInput=new FileInputStream(tempFile);
			// Previous-code value passed to addTitolo for the first run.
			String CFmem=Util.formStr(16,"",'L');
			if(tempFile.length()%106==0)
			{
				i=fileInput.read(rigaByteIn);
				rigaString=new String(rigaByteIn);
				writeRecLine((Util.formStr(80,"Data: "+ dataS,'L')));
				writeRecLine(trovaModello());
				writeRecLine("Versione "+rigaString.substring(59,67).trim()
					+" del "+rigaString.substring(67,77));
				writeRecLine("\n");
				while(i==106)
				{
					switch(rigaString.charAt(0))
					{
						case '0':
							// 'U' writes the text accumulated from 'N' records plus its own, so
							// the 'N' records must come before the 'U' they belong to.
							switch(rigaString.charAt(1))
							{
								case 'U' :
									writeRecLine(campoUtente+
									rigaString.substring(9,59).trim());
									break;
								case 'N':
									campoUtente=campoUtente+
									rigaString.substring(9,59);
									break;
								case '*':
									writeRecLine("\n"+titoloElenco+": \n"+
									"<<"+rigaString.substring(17,
									rigaString.length()-1).trim()+">>");
									break;
							}
							i=fileInput.read(rigaByteIn);
							rigaString=new String(rigaByteIn);
							continue;
						case '9':
							coda();
							break;
						case '1':
							// The fl_CF value returned by addTitolo steers the run. With 2,
							// decoding is skipped and columns 55 to 70 are saved for the next
							// title; with 1, the highest error type is written after the run.
							String CF=rigaString.substring(1,17);
							if(fl_0)
								addLegendaErrori();
							fl_0=false;
							fl_CF=addTitolo(CFmem,CFbianco);
							CFbianco="";
							if(fl_CF==2)
								CFbianco=rigaString.substring(55,71);
							CFmem=CF;
							int maxErr=0;
							System.out.print(".");
							while (CF.equals(CFmem)&&i!=-1) {
								if(fl_CF!=2)
									decodificaDiagnostico();
								// The run's highest two-digit error type, taken from columns 17
								// and 18, is what scriviTipoErrore receives.
								int err= Integer.parseInt(
										rigaString.substring(17,19));
								if(err>maxErr) maxErr=err;
								i=fileInput.read(rigaByteIn);
								rigaString=new String(rigaByteIn);
								CF=rigaString.substring(1,17);
							}
							if(fl_CF==1)
								scriviTipoErrore(maxErr);
							continue;
					}
					i=fileInput.read(rigaByteIn);
					rigaString=new String(rigaByteIn);
				}
			}
			else
				writeRecLine("L'archivio del quale e' stata "+
				"richiesta la visualizzazione non e' un archivio dei diagnostici");
			fileInput.close();
			bufferedOutput.close();
			// temp.dgn lives in the working directory and is deleted only on this path, not in the
			// catch block.
			tempFile.delete();
			System.out.println("Fine");
			return;
		}

		catch(Throwable trw){

			try{

				if (fileInput != null) {

					fileInput.close();

					fileInput = null;

				}

				if (bufferedOutput != null) {

					bufferedOutput.close();

					bufferedOutput = null;

				}


			}


			catch(IOException ioe)

			{}



			CharArrayWriter os = new CharArrayWriter();

			PrintWriter pw = new PrintWriter(os);

			trw.printStackTrace(pw);

			MainException me = new MainException(os.toString());

			System.out.println(me.toString());

			throw me;

		}
	}

	public static void main(String[] args) throws MainException {

		new VisualOldNoUnico().elaboraFile(args);

	}
}
