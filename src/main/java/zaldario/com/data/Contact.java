package zaldario.com.data;

/**
 * Contact fields are stored as Strings without format checks; phone2 is an optional second number.
 */
public final class Contact {

    public final String getJobTitle() {
        return jobTitle;
    }

    public final void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public final String getPhone2() {
        return phone2;
    }

    public final void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getLastName() {
        return lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getCompany() {
        return company;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final String getNotes() {
        return notes;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Explicit null on phone2 matches the default; every other field also starts null.
     */
    private String firstName, lastName, company, notes, jobTitle,
            phone2 = null, email;
}
