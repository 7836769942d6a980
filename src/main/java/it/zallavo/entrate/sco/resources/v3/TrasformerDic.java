/*
 * Converts either a declaration (Dichiarazione) or a positional record (RecordParser) from one
 * coding to another. The mapping comes from a ".trf" resource of key=value lines stored in a
 * DoubleHashMap. trafDirection selects which side of the map is looked up. Each constructor
 * performs the conversion at once and keeps the result for getDic or getRec.
 */
package it.zallavo.entrate.sco.resources.v3;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v4.DoubleHashMap;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

public class TrasformerDic implements Serializable {
	private static final long serialVersionUID = 8237607181745284694L;

	/**
	 * The RecordParser constructor leaves this as an empty declaration, and the declaration
	 * constructor leaves outRec null.
	 */
	Dichiarazione outDic=new Dichiarazione();
	RecordParser outRec=null;

	public TrasformerDic (Dichiarazione dic1,String resource,int trafDirection){
		DoubleHashMap dhm=caricaRisorsa(resource);
		outDic=trasformaDic(dic1,dhm,trafDirection);

	}

	public TrasformerDic (RecordParser rec,String resource,int trafDirection){
		DoubleHashMap dhm=caricaRisorsa(resource);
		outRec=trasformaRec(rec, dhm,trafDirection);

	}

	private RecordParser trasformaRec(RecordParser rec,DoubleHashMap dhm,int trafDirection) {
		Object objkey[]=dhm.getKey(trafDirection==1?2:1);
		int key[]=new int[objkey.length];

		for (int i=0;i<objkey.length;i++){
			key[i]=Integer.parseInt((String)objkey[i]);
		}
		Arrays.sort(key);

		Vector<String> in=new Vector<String>();
		for (int i=0;i<key[key.length-1];i++){
			in.add("");
		}
		outRec= new RecordParser(in);
		String valore;
		Object keys[]=dhm.getKey(trafDirection);
		for (int j=0;j<keys.length;j++){
			valore=rec.prendiValore(Integer.parseInt((String)keys[j]));
			// A source value of "0" is skipped, so its target slot stays "".
			if(!valore.equals("0")){
				int y =Integer.parseInt(dhm.get((String)keys[j],trafDirection));
					outRec.impostaValore(valore, y);
			}
		}

		return outRec;
	}

	private Dichiarazione trasformaDic(Dichiarazione dic1, DoubleHashMap dhm,int trafDirection) {

		Dichiarazione out=new Dichiarazione();

		Enumeration<?> listaDichiarazione = dic1.elements();
		while(listaDichiarazione.hasMoreElements()){
			Campo mioCampo=(Campo)listaDichiarazione.nextElement();
			codifica(out,dhm,mioCampo,trafDirection);
		}
		return out;
	}

	private void codifica(Dichiarazione out, DoubleHashMap dhm, Campo mioCampo,int trafDirection) {
		// Lookups go from most to least specific: exact quadro+riga+colonna, then row "***", then
		// column "***", then both. The first hit wins, and only the exact match appends numModello
		// directly.
		String codiceDa6=mioCampo.getQuadro()+""+mioCampo.getRiga()+""+mioCampo.getColonna();
		String val=dhm.get(codiceDa6,trafDirection);
		if(val!=null){
			out.scriviValoreCampo(val+mioCampo.getNumModello(), mioCampo.getValore());
		}else{
			codiceDa6=mioCampo.getQuadro()+"***"+""+mioCampo.getColonna();
			val=dhm.get(codiceDa6, trafDirection);
			if(val!=null){
				out.scriviValoreCampo( creaCod(val,mioCampo), mioCampo.getValore());
			}else{
				codiceDa6=mioCampo.getQuadro()+""+mioCampo.getRiga()+"***";
				val=dhm.get(codiceDa6, trafDirection);
				if(val!=null){
					out.scriviValoreCampo( creaCod(val,mioCampo), mioCampo.getValore());
				}else{
					codiceDa6=mioCampo.getQuadro()+"***"+"***";
					val=dhm.get(codiceDa6, trafDirection);
					if(val!=null){
						out.scriviValoreCampo( creaCod(val,mioCampo), mioCampo.getValore());
					}else{
						LiquidazioneLogger.info("Impossibile trovare il campo per la codifica: "+mioCampo.getQuadro()+mioCampo.getRiga()+mioCampo.getColonna());
					}
				}
			}

		}
	}

	private String creaCod(String val,Campo mioCampo) {
		// Characters 2–5 and 5–8 of the target code are the row and column. A "***" segment is
		// replaced with the source field's own value, so "AB***003" with row 012 becomes
		// "AB012003" followed by numModello. val must be at least 8 characters long.
		String cod= val.substring(0,2)+
		(val.substring(2,5).equals("***")?mioCampo.getRiga():val.substring(2,5))+
		(val.substring(5,8).equals("***")?mioCampo.getColonna():val.substring(5,8))+mioCampo.getNumModello();
		return cod;

	}

	private DoubleHashMap caricaRisorsa(String resource) {
		DoubleHashMap dhm=new DoubleHashMap();
		String	fileName=resource+".trf";
		String line = "",cod[] ;
		CheckedBufferedReader ckReader=null;
		try {
			ckReader = new CheckedBufferedReaderUTF8( TrasformerDic.class.getResourceAsStream(fileName));
			while((line = ckReader.readLine())!=null){
				cod=line.split("=");
				// A line without '=' throws ArrayIndexOutOfBoundsException, which is not caught
				// here. An IOException only logs an error, and the map read so far is returned.
				dhm.put(cod[0], cod[1]);
			}
		} catch (IOException e) {
			LiquidazioneLogger.error("Impossibile caricare la risorsa " + fileName, e);
		}
		return dhm;
	}

	public Dichiarazione getDic() {
		return(outDic);
	}
	public RecordParser getRec() {
		return(outRec);
	}

}
