/*
 * Text-only record of one telematic datum: code, progressivo, value, type, check description,
 * check notes and a value formatted for sending. Every field is a String with a plain getter and
 * setter. Nothing here converts or checks values, and the formatted value is set on its own, apart
 * from valoreTelematico, so keeping the two consistent is up to the caller. toString prints all
 * seven fields.
 */
package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

public class DatiTelematicoBean  {
	/**
	 * All fields start as null and have package access. Numbers are kept as text, so comparing
	 * them compares strings, not numeric values.
	 */
	String codiceTelematico;
	String progressivoTelematico;
	String valoreTelematico;
	String tipoTelematico;
	String descrizioneControlloTelematico;
	String noteControlloTelematico;
	String valoreFormattatoPerInvioTelematico;
	
	

	
	public String getValoreFormattatoPerInvioTelematico() {
		return valoreFormattatoPerInvioTelematico;
	}
	public void setValoreFormattatoPerInvioTelematico(String valoreFormattatoPerInvioTelematico) {
		this.valoreFormattatoPerInvioTelematico = valoreFormattatoPerInvioTelematico;
	}
	public String getProgressivoTelematico() {
		return progressivoTelematico;
	}
	public void setProgressivoTelematico(String progressivoTelematico) {
		this.progressivoTelematico = progressivoTelematico;
	}
	public String getValoreTelematico() {
		return valoreTelematico;
	}
	public void setValoreTelematico(String valoreTelematico) {
		this.valoreTelematico = valoreTelematico;
	}
	public String getTipoTelematico() {
		return tipoTelematico;
	}
	public void setTipoTelematico(String tipoTelematico) {
		this.tipoTelematico = tipoTelematico;
	}
	public String getDescrizioneControlloTelematico() {
		return descrizioneControlloTelematico;
	}
	public void setDescrizioneControlloTelematico(String descrizioneControlloTelematico) {
		this.descrizioneControlloTelematico = descrizioneControlloTelematico;
	}
	public String getNoteControlloTelematico() {
		return noteControlloTelematico;
	}
	public void setNoteControlloTelematico(String noteControlloTelematico) {
		this.noteControlloTelematico = noteControlloTelematico;
	}
	public String getCodiceTelematico() {
		return codiceTelematico;
	}
	public void setCodiceTelematico(String codiceTelematico) {
		this.codiceTelematico = codiceTelematico;
	}
	/**
	 * Lists the seven fields in declaration order, and null fields appear as the text "null".
	 */
	@Override
	public String toString() {
		return "DatiTelematicoBean [codiceTelematico=" + codiceTelematico + ", progressivoTelematico="
				+ progressivoTelematico + ", valoreTelematico=" + valoreTelematico + ", tipoTelematico="
				+ tipoTelematico + ", descrizioneControlloTelematico=" + descrizioneControlloTelematico
				+ ", noteControlloTelematico=" + noteControlloTelematico + ", valoreFormattatoPerInvioTelematico="
				+ valoreFormattatoPerInvioTelematico + "]";
	}
	
	
	
}
