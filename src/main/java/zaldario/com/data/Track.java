package zaldario.com.data;

/**
 * Track metadata; year is a String, and genre has a setter but no getter.
 */
public final class Track {

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getYear() {
        return year;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final String getAlbum() {
        return album;
    }

    public final void setGenre(String genre) {
        this.genre = genre;
    }

    public final String getArtist() {
        return artist;
    }

    public final void setAlbum(String album) {
        this.album = album;
    }

    public final void setArtist(String artist) {
        this.artist = artist;
    }

    /**
     * Explicit null initialisers match the Java defaults.
     */
    private String title = null, album = null, artist = null, genre = null, year = null;
}
