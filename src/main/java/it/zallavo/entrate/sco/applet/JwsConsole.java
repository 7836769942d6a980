package it.zallavo.entrate.sco.applet;

import java.lang.reflect.Method;
import java.util.StringTokenizer;

/**
 * Classe che permette una esecuzione via console attraverso
 * la Java Web Start
 *
 */
public class JwsConsole {


	/**
	 * @param args
	 * Parametri:
	 * modello -Dmodello nome_Modello (es. MCNF)
	 * 
	 * inputFile -Dif c:\temp\InputFile.xml
	 * dgnFile -Ddgn c:\temp\pippo.dgn
	 * dcmFile -Ddcm c:\temp\dcm\pluto.dcm
	 * 
	 * In alternativa il secondo argomento contiene modello,inputFile,dgnFile,dcmFile
	 * separati da virgola
	 */
	public static void main(String[] args) {
		JwsConsole self = new JwsConsole();
		String anno 		= "12";
		String modello 		= System.getProperty("modello");
		String inputFile 	= System.getProperty("if");
		String dgnFile 		= System.getProperty("dgn");
		String dcmFile 		= System.getProperty("dcm");
		
		// When arguments are given, args[1] must hold exactly four comma-separated values, and
		// they replace the system properties. StringTokenizer skips empty fields, so none may be
		// blank.
		if (args.length>0){
			System.out.println(args[0]);
			System.out.println(args[1]);
			
			String input = args[1];
			StringTokenizer st = new StringTokenizer(input,",");
			modello 	= st.nextToken();
			inputFile 	= st.nextToken();
			dgnFile 	= st.nextToken();
			dcmFile 	= st.nextToken();
		}
		
		// The class names are built from the model and year: the model CNF gives
		// it.zallavo.entrate.sco.main.MCNF12.
		String mainClass="it.zallavo.entrate.sco.main.M"+modello+anno;
		String visualClass="it.zallavo.entrate.sco.generale20"+anno+".VisualXml";
		// The checks run first and write the .dgn file; Visual then reads that file.
		self.invokeClassWithParamArrStr(mainClass, "main", new Object[] {self.paramInput(inputFile,dgnFile,dcmFile)});
		self.invokeClassWithParamArrStr(visualClass, "main", new Object[] {self.paramInput(dgnFile)});
	}
	
	/**
	 * Calls a static method that takes a String[]. Any failure is printed to the console and the
	 * run goes on.
	 */
	public void invokeClassWithParamArrStr(String classe, String metodo, Object[] param) {
		try {
			Class<?> mainClass = Class.forName(classe);
			Method met = mainClass.getMethod(metodo,new Class[]{String[].class});
			met.invoke(mainClass, param);
		}
		catch (Exception e) {
			System.out.println("Classe: " + classe + " non trovata. Descrizione non esiste.");
			e.printStackTrace();
		}
	}
	
	public String[] paramInput(String primo, String secondo, String terzo) {
		// parametri di ingresso al main
		String[] mioArray=new String[3];
		mioArray[0]=primo;
		mioArray[1]=secondo;
		mioArray[2]=terzo;
		return mioArray;
	}
	
	public String[] paramInput(String primo) {
		// parametri di ingresso al main
		String[] mioArray=new String[1];
		mioArray[0]=primo;
		return mioArray;
	}

	
}
