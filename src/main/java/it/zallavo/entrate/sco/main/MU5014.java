/*
 * Worker for the U5014 supply. The constructor wires a ModelloU5014, single-disk mode, 'C' as the
 * variable record type and an IVA model of the same model type. main builds one and hands its
 * arguments to elaboraFile. descrizione and restituisciVerData build a fixed-width header and a
 * compact version string from the three constants.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA14;
import it.zallavo.entrate.sco.modUNICO.MainUnico;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5014;

public class MU5014 extends MainUnico {

	/**
	 * The trailing spaces are padding; ControlliU5014 trims them for its window title.
	 */
	public static final String descrizione  = "Dichiarazione Modello UNico SP/2014     ";	
	public static final String data         = "25/07/2014";
	public static final String versione     = "1.0.4";
	
	public MU5014() {
		super();
		modello = new ModelloU5014( );
		multiDisk = new Boolean( false );
		TIPO_REC_VAR = 'C';
		modIVA       = new ModelloIVA14( modello.getTipoModello( ) );
	}
	
	public static String descrizione( ) {
			// Fixed-width layout: 35 chars of description, 8 of version and 10 of date, each
			// through formStr with 'R', then the sector text.
			return Util.formStr(35, MU5014.descrizione,'R') + //descrizione( controllo ) 
			       Util.formStr(8, versione,'R') + //versione (lun. 8)
			       Util.formStr(10, data,'R') + //data modifica (lun. 10)
			       (descrizioneSettore( ));
	}


	public String getData( ) {
		return data;
	}


	public String getVersione( ) {
		return versione;
	}
	
	

	public static void main( String args[]  ) throws MainException {
		MainUnico main = new MU5014( );
		main.elaboraFile( args );
	}
	
	public static String restituisciVerData( ) {
		// Version with its dots removed, followed by the date with its slashes removed.
		return Util.versionWithoutPoint( versione )+ Util.dateWithoutSlash( data );
	} 

	public void setCampoUtente(){
		campoUtente = modello.AS(9);
	}

}
