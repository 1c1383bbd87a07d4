/*
 * Serves every request through one synchronized handler, so the seeded accounts, sessions, answer
 * ids and refused-likes set are only changed under the instance lock, the same lock the public add
 * and refuse methods take. Each request first resolves its session from the cookie, or creates one
 * whose cookie id differs from its form token and sets the cookie. The request then goes to login,
 * logout, the wall, a generated one-colour PNG, an answer page or like, or a profile page or
 * follow change; anything else gives 404, and a runtime exception becomes a 500 page. Call start
 * before requests and stop after.
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the question-and-answer website (its mobile pages) that the site client reads: a
 * small HTTP server on 127.0.0.1 that keeps everything in memory. Accounts log in with a form
 * carrying an authenticity token (a captcha after three failures in a session) and get a session
 * cookie; each user has a profile with counters and answered questions in pages, each question
 * its page; logged-in users like answers (once each) and follow users. The HTML is what
 * parse-constants.properties (next to this file) describes.
 * Run: java -cp target/test-classes site.SiteServer [port], then give the app
 * -Dasklike.site.url=http://127.0.0.1:PORT/ . Seeded accounts: alice, bob, carol (password
 * "{login}-pass").
 */
public class SiteServer {

    public static final String SESSION_COOKIE = "_site_session";
    public static final int PAGE_SIZE = 25;
    private static final int LOGINS_BEFORE_CAPTCHA = 3;
    private static final Pattern ANSWER_PATH = Pattern.compile("/([A-Za-z0-9_]+)/answers/([0-9]+)(/likes)?");
    private static final Pattern USER_PATH = Pattern.compile("/([A-Za-z0-9_]+)(/follow|/unfollow)?");
    private static final Pattern IMAGE_PATH = Pattern.compile("/images/([A-Za-z0-9_]+)/(avatar|background)\\.png");

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private long nextAnswerId = 1001;
    private final Set<String> likesRefused = new LinkedHashSet<>();

    private static final class Account {
        final String login;
        final String password;
        final String name;
        final int gifts;
        final List<Answer> answers = new ArrayList<>();
        final Set<String> followers = new LinkedHashSet<>();
        int newLikes;

        Account(String login, String password, String name, int gifts) {
            this.login = login;
            this.password = password;
            this.name = name;
            this.gifts = gifts;
        }

        int likes() {
            int likes = 0;
            for (Answer answer : answers) {
                likes += answer.likedBy.size();
            }
            return likes;
        }
    }

    private static final class Answer {
        final long id;
        final String asker;
        final String question;
        final String text;
        final long time = System.currentTimeMillis();
        final Set<String> likedBy = new LinkedHashSet<>();

        Answer(long id, String asker, String question, String text) {
            this.id = id;
            this.asker = asker;
            this.question = question;
            this.text = text;
        }
    }

    private static final class Session {
        final String token;
        String user;
        int failedLogins;
        String captcha;

        Session(String token) {
            this.token = token;
        }
    }

    public SiteServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        addAccount("alice", "alice-pass", "Alice Walker");
        addAccount("bob", "bob-pass", "Bob Stone");
        addAccount("carol", "carol-pass", "Carol Lee");
        addAnswer("alice", "bob", "What is your favourite book?", "The Hobbit.");
        addAnswer("alice", null, "Tea or coffee?", "Tea, always.");
        addAnswer("alice", "carol", "Where would you like to travel?", "Iceland.");
        addAnswer("alice", null, "Cats or dogs?", "Both!");
        addAnswer("alice", "bob", "What did you have for breakfast?", "Porridge.");
        addAnswer("alice", null, "Favourite season?", "Autumn.");
        addAnswer("alice", "carol", "Do you play any instrument?", "The piano, badly.");
        addAnswer("bob", "alice", "What are you reading now?", "A book about bridges.");
        addAnswer("bob", null, "Morning or evening person?", "Evening.");
        addAnswer("carol", "alice", "Best film of the year?", "Still deciding.");
        like("bob", "alice", 1001);
        like("carol", "alice", 1001);
        like("alice", "bob", 1008);
        accounts.get("alice").followers.add("bob");
        accounts.get("bob").followers.add("carol");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * A new account with no answers; the login is also its short link.
     */
    public synchronized void addAccount(String login, String password, String name) {
        accounts.put(login, new Account(login, password, name, login.length() % 3));
    }

    /**
     * Adds an answered question to the user's profile (newest first) and returns its id; asker
     * null means an anonymous question.
     */
    public synchronized long addAnswer(String user, String asker, String question, String text) {
        Answer answer = new Answer(nextAnswerId++, asker, question, text);
        accounts.get(user).answers.add(0, answer);
        return answer.id;
    }

    /** From now on the site refuses this account's likes (the like box still shows). */
    public synchronized void refuseLikes(String login) {
        likesRefused.add(login);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            Session session = session(exchange);
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equals(exchange.getRequestMethod());
            Map<String, String> form = post ? parseForm(read(exchange.getRequestBody())) : parseForm(exchange.getRequestURI().getRawQuery());
            Matcher answerPath = ANSWER_PATH.matcher(path);
            Matcher userPath = USER_PATH.matcher(path);
            Matcher imagePath = IMAGE_PATH.matcher(path);
            if (path.equals("/login")) {
                login(exchange, session, post, form);
            } else if (path.equals("/logout")) {
                session.user = null;
                redirect(exchange, "login");
            } else if (path.equals("/account/wall")) {
                if (session.user == null) {
                    redirect(exchange, "login");
                } else {
                    Account owner = accounts.get(session.user);
                    send(exchange, 200, page(session, owner.name, profile(session, owner, 0, true)));
                    owner.newLikes = 0;
                }
            } else if (imagePath.matches() && accounts.containsKey(imagePath.group(1))) {
                image(exchange, imagePath.group(1).hashCode(), imagePath.group(2).equals("background"));
            } else if (answerPath.matches() && findAnswer(answerPath.group(1), Long.parseLong(answerPath.group(2))) != null) {
                Account author = accounts.get(answerPath.group(1));
                Answer answer = findAnswer(author.login, Long.parseLong(answerPath.group(2)));
                if (answerPath.group(3) == null) {
                    send(exchange, 200, page(session, answer.question, question(session, author, answer, true)));
                } else if (post && allowed(session, form) && !author.login.equals(session.user) && !likesRefused.contains(session.user)) {
                    if (answer.likedBy.add(session.user)) {
                        author.newLikes++;
                    }
                    redirect(exchange, author.login + "/answers/" + answer.id);
                } else {
                    send(exchange, 403, page(session, "Forbidden", "<h1>You can't like this answer</h1>"));
                }
            } else if (userPath.matches() && accounts.containsKey(userPath.group(1))) {
                Account user = accounts.get(userPath.group(1));
                if (userPath.group(2) == null) {
                    int pageNumber = form.containsKey("page") ? Integer.parseInt(form.get("page")) : 0;
                    send(exchange, 200, page(session, user.name, profile(session, user, pageNumber, false)));
                } else if (post && allowed(session, form) && !user.login.equals(session.user)) {
                    if (userPath.group(2).equals("/follow")) {
                        user.followers.add(session.user);
                    } else {
                        user.followers.remove(session.user);
                    }
                    redirect(exchange, user.login);
                } else {
                    send(exchange, 403, page(session, "Forbidden", "<h1>You can't follow this user</h1>"));
                }
            } else {
                send(exchange, 404, page(session, "Not found", "<h1 class=\"not-found\">This page doesn't exist</h1>"));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "<h1>Server error</h1><pre>" + esc(String.valueOf(e)) + "</pre>");
        }
    }

    private void login(HttpExchange exchange, Session session, boolean post, Map<String, String> form) throws IOException {
        String error = null;
        if (post) {
            Account account = accounts.get(form.get("login"));
            boolean captchaSolved = session.captcha == null || session.captcha.equals(form.get("verify"));
            if (!session.token.equals(form.get("authenticity_token"))) {
                error = "Your session has expired, please try again";
            } else if (!captchaSolved) {
                error = "Please type the word from the picture";
            } else if (account == null || !account.password.equals(form.get("password"))) {
                error = "Wrong login or password";
                session.failedLogins++;
            } else {
                session.user = account.login;
                session.failedLogins = 0;
                session.captcha = null;
                redirect(exchange, "account/wall");
                return;
            }
        }
        // a new word after each failed attempt; the login page shown before a try keeps the word
        if (session.failedLogins >= LOGINS_BEFORE_CAPTCHA && (post || session.captcha == null)) {
            session.captcha = Long.toString(random.nextInt(1 << 30), 36);
        }
        send(exchange, 200, page(session, "Log in", "<form class=\"login-form\" method=\"post\" action=\"/login\">\n"
                + "<input type=\"hidden\" name=\"authenticity_token\" value=\"" + session.token + "\">\n"
                + (error == null ? "" : "<p class=\"error\">" + error + "</p>\n")
                + "<input type=\"text\" name=\"login\" placeholder=\"Username\">\n"
                + "<input type=\"password\" name=\"password\" placeholder=\"Password\">\n"
                + (session.captcha == null ? "" : "<div class=\"captcha\">Type the word <b>" + session.captcha
                + "</b>: <input type=\"text\" name=\"verify\"></div>\n")
                + "<button type=\"submit\">Log in</button>\n</form>"));
    }

    private boolean allowed(Session session, Map<String, String> form) {
        return session.user != null && session.token.equals(form.get("authenticity_token"));
    }

    private void like(String user, String author, long answerId) {
        findAnswer(author, answerId).likedBy.add(user);
    }

    private Answer findAnswer(String user, long id) {
        Account account = accounts.get(user);
        if (account != null) {
            for (Answer answer : account.answers) {
                if (answer.id == id) {
                    return answer;
                }
            }
        }
        return null;
    }

    private String page(Session session, String title, String body) {
        String header = session.user == null
                ? "<a class=\"login-link\" href=\"/login\">Log in</a>"
                : "<a class=\"own-profile\" href=\"/" + session.user + "\">" + esc(accounts.get(session.user).name)
                + "</a> <a href=\"/account/wall\">Wall</a> <a href=\"/logout\">Log out</a>";
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n"
                + "<meta name=\"csrf-token\" content=\"" + session.token + "\">\n"
                + "<title>" + esc(title) + "</title></head>\n<body>\n<header>" + header + "</header>\n"
                + body + "\n</body></html>\n";
    }

    private String profile(Session session, Account user, int pageNumber, boolean wall) {
        StringBuilder html = new StringBuilder();
        html.append("<div class=\"profile\" style=\"background-image:url(").append(getBaseUrl()).append("images/")
                .append(user.login).append("/background.png)\">\n")
                .append("<img class=\"avatar\" src=\"").append(getBaseUrl()).append("images/").append(user.login).append("/avatar.png\">\n")
                .append("<h1 class=\"profile-name\">").append(esc(user.name)).append("</h1>\n")
                .append("<a class=\"profile-link\" href=\"/").append(user.login).append("\">@").append(user.login).append("</a>\n")
                .append("<ul class=\"counters\">")
                .append("<li>Answers <b class=\"answers-count\">").append(user.answers.size()).append("</b></li>")
                .append("<li>Likes <b class=\"likes-count\">").append(user.likes()).append("</b></li>")
                .append("<li>Gifts <b class=\"gifts-count\">").append(user.gifts).append("</b></li>")
                .append("<li>Followers <b class=\"followers-count\">").append(user.followers.size()).append("</b></li></ul>\n");
        if (wall) {
            html.append("<p class=\"new-likes\">New likes: <b class=\"new-likes-count\">").append(user.newLikes).append("</b></p>\n");
        } else if (session.user != null && !session.user.equals(user.login)) {
            boolean following = user.followers.contains(session.user);
            html.append("<form class=\"follow-box").append(following ? " following" : "").append("\" method=\"post\" action=\"/")
                    .append(user.login).append(following ? "/unfollow" : "/follow").append("\">")
                    .append("<input type=\"hidden\" name=\"authenticity_token\" value=\"").append(session.token).append("\">")
                    .append("<button type=\"submit\">").append(following ? "Unfollow" : "Follow").append("</button></form>\n");
        }
        html.append("</div>\n<div class=\"questions\">\n");
        int from = Math.max(0, pageNumber) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, user.answers.size()); i++) {
            html.append(question(session, user, user.answers.get(i), false));
        }
        html.append("</div>\n");
        if (from + PAGE_SIZE < user.answers.size()) {
            html.append("<nav class=\"pages\"><a href=\"/").append(user.login).append("?page=").append(pageNumber + 1)
                    .append("\">More</a></nav>\n");
        }
        return html.toString();
    }

    private String question(Session session, Account author, Answer answer, boolean withLikeBox) {
        String link = "/" + author.login + "/answers/" + answer.id;
        StringBuilder html = new StringBuilder("<article class=\"question\" data-id=\"" + answer.id + "\">\n")
                .append("<h2 class=\"question-text\"><span>").append(esc(answer.question)).append("</span></h2>\n");
        if (answer.asker != null && accounts.containsKey(answer.asker)) {
            html.append("<a class=\"asker\" href=\"/").append(answer.asker).append("\">")
                    .append(esc(accounts.get(answer.asker).name)).append("</a>\n");
        }
        html.append("<p class=\"answer-text\">").append(esc(answer.text)).append("</p>\n")
                .append("<a class=\"question-link\" href=\"").append(link).append("\"><time>")
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(answer.time))).append("</time></a>\n")
                .append("<span class=\"like-count\">").append(answer.likedBy.size()).append("</span>\n");
        if (withLikeBox && session.user != null && !session.user.equals(author.login)) {
            if (answer.likedBy.contains(session.user)) {
                html.append("<div class=\"like-box liked\">You like this answer</div>\n");
            } else {
                html.append("<form class=\"like-box\" method=\"post\" action=\"").append(link).append("/likes\">")
                        .append("<input type=\"hidden\" name=\"authenticity_token\" value=\"").append(session.token).append("\">")
                        .append("<button type=\"submit\">Like</button></form>\n");
            }
        }
        return html.append("</article>\n").toString();
    }

    private Session session(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && sessions.containsKey(pair[1])) {
                    return sessions.get(pair[1]);
                }
            }
        }
        String id = randomHex();
        Session session = new Session(randomHex());
        sessions.put(id, session);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/; HttpOnly");
        return session;
    }

    private void image(HttpExchange exchange, int seed, boolean background) throws IOException {
        BufferedImage image = new BufferedImage(background ? 64 : 16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(seed & 0xFFFFFF);
        int rgb = (background ? color.darker() : color).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream body = exchange.getResponseBody()) {
            png.writeTo(body);
        }
    }

    private void redirect(HttpExchange exchange, String path) throws IOException {
        exchange.getResponseHeaders().set("Location", getBaseUrl() + path);
        send(exchange, 302, "<a href=\"" + getBaseUrl() + path + "\">Moved</a>");
    }

    private static void send(HttpExchange exchange, int code, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String encoded) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return form;
    }

    private String randomHex() {
        return String.format("%016x%016x", random.nextLong(), random.nextLong());
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static void main(String[] args) throws IOException {
        SiteServer server = new SiteServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println("Site server at " + server.getBaseUrl());
    }
}
