/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.net;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Handler;
import android.os.Looper;

import net.duohuo.core.Const;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.net.cache.CachePolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request to the server: Net.url(u).param(k, v).get(task). It goes out through the OkHttpClient
 * and the NetInterceptor that Ioc hands out, shows a progress dialog over the current activity
 * unless showProgress(false), and calls the task back on the main thread. Responses are cached
 * under the url and params as the cache policy says. When the system property magapp.server is
 * set (e.g. http://127.0.0.1:8080/), every request goes to that scheme, host and port instead, its
 * path and query kept.
 */
public class Net {
    private static final Handler ui = new Handler(Looper.getMainLooper());
    private static OkHttpClient baseClient;
    private static OkHttpClient client;

    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();
    private boolean showProgress = true;
    private String progressMsg = "加载中...";
    private CachePolicy cachePolicy = CachePolicy.POLICY_NOCACHE;
    private LoadingIcon loadingIcon;

    private Net(String url) {
        this.url = url;
    }

    public static Net url(String url) {
        return new Net(url);
    }

    public Net param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Net showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public void progressMsg(String msg) {
        this.progressMsg = msg;
    }

    /** The icon spins while the request is under way. */
    public void loading(LoadingIcon icon) {
        this.loadingIcon = icon;
    }

    /** The cached response first, then the network's. */
    public void cache() {
        cache(CachePolicy.POLICY_BEFORE_AND_AFTER_NET);
    }

    public void cache(CachePolicy policy) {
        this.cachePolicy = policy;
    }

    public CachePolicy cachePolicy() {
        return cachePolicy;
    }

    public void get(Task task) {
        HttpUrl target = target();
        if (target == null) {
            new Call(task, null).failed();
            return;
        }
        HttpUrl.Builder b = target.newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        new Call(task, new Request.Builder().url(b.build()).build()).start();
    }

    public void post(Task task) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                body.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(task, body.build());
    }

    /** A multipart post: File params go as files. */
    public void upload(Task task) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            if (v instanceof File) {
                File f = (File) v;
                body.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
            } else if (v != null) {
                body.addFormDataPart(e.getKey(), String.valueOf(v));
            }
        }
        send(task, params.isEmpty() ? new FormBody.Builder().build() : body.build());
    }

    /** Saves what the url gives to the file at the path; onResult gets the File. */
    public void download(final String path, final Task<File> task) {
        final HttpUrl target = target();
        if (target == null) {
            new Call(task, null).failed();
            return;
        }
        final Call call = new Call(task, null);
        call.begin();
        client().newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                call.failed();
            }

            @Override
            public void onResponse(okhttp3.Call c, Response response) {
                File file = new File(path);
                InputStream in = null;
                OutputStream out = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final long total = response.body().contentLength();
                    in = response.body().byteStream();
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long read = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        read += n;
                        final long r = read;
                        ui.post(new Runnable() {
                            @Override
                            public void run() {
                                task.onProgress(r, total);
                            }
                        });
                    }
                    out.close();
                    call.deliver(file);
                } catch (IOException e) {
                    file.delete();
                    call.failed();
                } finally {
                    close(in);
                    close(out);
                    response.close();
                }
            }
        });
    }

    private void send(Task task, RequestBody body) {
        HttpUrl target = target();
        if (target == null) {
            new Call(task, null).failed();
            return;
        }
        new Call(task, new Request.Builder().url(target).post(body).build()).start();
    }

    private HttpUrl target() {
        HttpUrl u = HttpUrl.parse(url);
        String server = System.getProperty("magapp.server");
        if (u != null && server != null && server.length() > 0) {
            HttpUrl s = HttpUrl.parse(server);
            u = u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
        }
        return u;
    }

    private static synchronized OkHttpClient client() {
        OkHttpClient base = Ioc.get(OkHttpClient.class);
        if (base != baseClient) {
            NetInterceptor interceptor = null;
            try {
                interceptor = Ioc.get(NetInterceptor.class);
            } catch (IllegalStateException e) {
                // no interceptor bound: requests go out as they are
            }
            baseClient = base;
            client = interceptor == null ? base : base.newBuilder().addInterceptor(interceptor).build();
        }
        return client;
    }

    private static void close(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * One request of this Net with its task: the progress shown, the cache, one more try on a
     * network error when Const.net_error_try is set, and the callbacks.
     */
    private class Call {
        final Task task;
        final Request request;
        final Map<String, Object> sent = new LinkedHashMap<String, Object>(params);
        final CachePolicy policy = cachePolicy;
        DialogFragment progress;
        boolean retried;

        Call(Task task, Request request) {
            this.task = task;
            this.request = request;
        }

        void start() {
            begin();
            if (policy == CachePolicy.POLICY_BEFORE_AND_AFTER_NET) {
                Result cached = cached();
                if (cached != null) {
                    deliver(cached);
                }
            }
            enqueue();
        }

        void enqueue() {
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call c, IOException e) {
                    if (Const.net_error_try && !retried) {
                        retried = true;
                        enqueue();
                        return;
                    }
                    Result cached = policy == CachePolicy.POLICY_ON_NET_ERROR ? cached() : null;
                    if (cached != null) {
                        deliver(cached);
                        end();
                    } else {
                        failed();
                    }
                }

                @Override
                public void onResponse(okhttp3.Call c, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        response.close();
                        onFailure(c, new IOException("HTTP " + response.code()));
                        return;
                    }
                    String body = response.body().string();
                    Result result = new Result(body);
                    result.response = response;
                    if (policy != CachePolicy.POLICY_NOCACHE && result.success()) {
                        Ioc.get(CacheManager.class).create(url, sent, body);
                    }
                    deliver(result);
                    end();
                }
            });
        }

        Result cached() {
            String body = Ioc.get(CacheManager.class).get(url, sent);
            if (body == null) {
                return null;
            }
            Result result = new Result(body);
            result.cache = true;
            return result;
        }

        void begin() {
            ui.post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = Ioc.getCurrentActivity();
                    if (showProgress && activity != null && !activity.isFinishing()) {
                        progress = Ioc.get(IDialog.class).showProgress(activity, progressMsg);
                    }
                    if (loadingIcon != null) {
                        loadingIcon.loading();
                    }
                }
            });
        }

        void end() {
            ui.post(new Runnable() {
                @Override
                public void run() {
                    if (progress != null) {
                        progress.dismissAllowingStateLoss();
                        progress = null;
                    }
                    if (loadingIcon != null) {
                        loadingIcon.stopLoading();
                    }
                }
            });
        }

        /** buildResult here, onResult on the main thread. */
        void deliver(final Result result) {
            task.result = result;
            final Object built = task.buildResult(result);
            ui.post(new Runnable() {
                @Override
                public void run() {
                    task.result = result;
                    task.onResult(built);
                }
            });
        }

        void deliver(final File file) {
            ui.post(new Runnable() {
                @Override
                public void run() {
                    task.onResult(file);
                }
            });
            end();
        }

        void failed() {
            ui.post(new Runnable() {
                @Override
                public void run() {
                    task.onError();
                }
            });
            end();
        }
    }
}
