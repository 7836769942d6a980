/*
 * Command-line driver that checks one declaration file and then shows its diagnostics. main
 * derives the .dgn, .dcm and .wri names from the input path, reads the supply code (codForn) from
 * the start of the file, then loads a checker class named after that code by reflection and runs
 * its main. It then loads a viewer class for the .dgn file the same way. The fields are state
 * shared between these steps, so codForn must be set before either class is chosen. Any failure to
 * load or run a class ends the process with exit code 999.
 */
package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;

public class ControllaDocumentoCommand
{

	private String codForn = "";

	private String nomeDgn = "";

	private String nomeDcm = "";

	private String nomeWri = "";

	public static void main(String[] args)
	{
		ControllaDocumentoCommand self = new ControllaDocumentoCommand();
		// With "-open" as the first argument, the path is the second argument; otherwise the first
		// argument is the path itself.
		String file = args[0].equals("-open") ? args[1] : args[0];
		self.impostaNomiFile(file);
		self.ricavaCodiceFornitura(file);
		self.eseguiControllo(file);
		self.generaDiagnostico();
		// Exit code 0 marks that both reflective calls returned.
		System.exit(0);
	}

	private void impostaNomiFile(String file)
	{
		nomeDgn = Util.cambiaEstensione(file, "dgn");
		nomeDcm = Util.cambiaEstensione(file, "dcm");
		nomeWri = Util.cambiaEstensione(file, "wri");
	}

	private void generaDiagnostico()
	{
		// Controllo di coerenza lancio display diagnostico
		if ( codForn.startsWith("RPF") || codForn.startsWith("RSP") || codForn.startsWith("RSC")
				|| codForn.startsWith("RNC") )
		{
			// The last two characters of the code pick the package year; for example RPF16 gives
			// modRedditi2016.VisualRedditi.
			invokeClassWithParamArrStr("it.zallavo.entrate.sco.modRedditi20" + codForn.substring(3) + ".VisualRedditi",
					"main", new Object[]
					{ new String[]
					{ nomeDgn } });

		}
		else if ( codForn.startsWith("UNI") || codForn.startsWith("U50") || codForn.startsWith("U60")
				|| codForn.startsWith("U61") )
		{
			invokeClassWithParamArrStr("it.zallavo.entrate.sco.modUNICO20" + codForn.substring(3) + ".VisualUnico",
					"main", new Object[]
					{ new String[]
					{ nomeDgn } });
		}
		else if ( codForn.equals("SCP16") || codForn.equals("SCE16") || codForn.equals("SCS16") || codForn.equals("73016")
				|| codForn.equals("IRA16") || codForn.equals("SUC16") )
		{
			// These codes share one generic XML viewer; any code not matched above or below falls
			// to the common Visual class.
			invokeClassWithParamArrStr("it.zallavo.entrate.sfe.diagnostica.xml.v1.VisualXml", "main", new Object[]
			{ new String[]
			{ nomeDgn } });
		}
		else if ( codForn.equals("CUR16") )
			invokeClassWithParamArrStr("it.zallavo.entrate.sco.main.VisualCUR16", "main", new Object[]
			{ new String[]
			{ nomeDgn } });
		else if ( codForn.equals("73C16") )
			invokeClassWithParamArrStr("it.zallavo.entrate.sfe.mod73C.diagnostica.xml.Visual73C", "main", new Object[]
			{ new String[]
			{ nomeDgn } });
		else
			invokeClassWithParamArrStr("it.zallavo.entrate.dic.common.v4.Visual", "main", new Object[]
			{ new String[]
			{ nomeDgn } });
	}

	private void eseguiControllo(String file)
	{
		// Codes starting with IRA, SCE or 73 load their checker M<code> from sfe.main and all
		// others from sco.main; for example 73016 resolves to it.zallavo.entrate.sfe.main.M73016.
		if ( codForn.startsWith("IRA") || codForn.startsWith("SCE") || codForn.startsWith("73") )
		{
			invokeClassWithParamArrStr("it.zallavo.entrate.sfe.main.M" + codForn, "main", new Object[]
			{ new String[]
			{ file, nomeDgn, nomeDcm } });
		}
		else
			invokeClassWithParamArrStr("it.zallavo.entrate.sco.main.M" + codForn, "main", new Object[]
			{ new String[]
			{ file, nomeDgn, nomeDcm } });
	}

	private void ricavaCodiceFornitura(String nomeFileInput)
	{

		// recupero info sul file di input
		FileReader fr = null;
		// Only the first 2000 characters are read; slots the file does not fill keep the char
		// default '\0'.
		char[] modC = new char[2000];
		try
		{
			fr = new FileReader(nomeFileInput);
			fr.read(modC);
			fr.close();
		}
		catch (FileNotFoundException e1)
		{
			LiquidazioneLogger.info("errore file not found FileReader");
		}
		catch (IOException e)
		{
			LiquidazioneLogger.info("errore IO FileReader");
		}
		finally
		{
			try
			{
				// If opening failed, fr is null here and there is nothing to close.
				if ( fr != null )
					fr.close();
			}
			catch (IOException e)
			{
				LiquidazioneLogger.info("errore chiusura FileReader");
			}
		}
		String primiXchar = new String(modC);
		// The file counts as XML only when it begins exactly with <?xml, so a leading blank or any
		// other character sends it to the fixed-width branch.
		if ( primiXchar.substring(0, 5).equals("<?xml") )
		{
			String tag = "CodiceFornitura=\"";
			// indexOf gives -1 when the tag is missing, so pos becomes 16 against a tag length of
			// 17 and the guard below skips the assignment.
			int pos = primiXchar.indexOf(tag) + tag.length();
			// For XML the code is the 5 characters after CodiceFornitura=" in the header; without
			// the tag codForn stays empty, so no class is found for it. For fixed-width files it
			// is at positions 15-19.
			if ( pos >= tag.length() )
				codForn = primiXchar.substring(pos, pos + 5);
		}
		else
			codForn = primiXchar.substring(15, 20);
	}

	/**
	 * Looks up classe by name and calls its public method metodo that takes a String[]; param
	 * wraps that single array so invoke passes it as one argument, and the receiver passed to
	 * invoke is ignored only when the method is static.
	 */
	private void invokeClassWithParamArrStr(String classe, String metodo, Object[] param)
	{
		try
		{
			Class<?> mainClass = Class.forName(classe);
			Method met = mainClass.getMethod(metodo, new Class[]
			{ String[].class });
			met.invoke(mainClass, param);
		}
		catch (Exception e)
		{
			PrintStream ps = null;
			try
			{
				// Opening the PrintStream creates or empties the .wri file; it is closed again
				// without anything written to it.
				ps = new PrintStream(new File(nomeWri));
			}
			catch (FileNotFoundException e1)
			{
				LiquidazioneLogger.info("Classe: " + classe + " non trovata. Descrizione non esiste.");
			}
			LiquidazioneLogger.info("Classe: " + classe + " non trovata. Descrizione non esiste.");
			if ( ps != null )
				ps.close();
			// Exit code 999 ends the run here, so main never reaches its own exit.
			System.exit(999);
		}
	}

}
